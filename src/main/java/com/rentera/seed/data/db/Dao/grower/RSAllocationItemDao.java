/*
 * Declares the allocation item inserts, deletes and reads as abstract query methods, plus one
 * concrete deleteInsert that chains a delete and an insert.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.data.vos.grower.RSAllocationItemVO;

import java.util.List;

@Dao
public abstract class RSAllocationItemDao {

    /**
     * Conflicting rows are replaced, and the array holds one row id per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertRSAllocationItem(List<RSAllocationItemVO> allocationItems);

    /**
     * Replaces the items of one allocation header in one transaction. Returns false for an empty
     * list, which still clears that header's items.
     */
    @Transaction
    public boolean deleteInsert(String id, List<RSAllocationItemVO> allocationItems) {
        // Runs before the insert so the new items survive. It matches on allocationheaderid,
        // unlike deleteRSAllocationItemById, which matches the item's own id.
        deleteRSAllocationItemsByHeaderId(id);
        return insertRSAllocationItem(allocationItems).length > 0;
    }

    @Query("delete from allocation_item where id= :id")
    public abstract int deleteRSAllocationItemById(String id);

    @Query("delete from allocation_item")
    public abstract int deleteRSAllocationItems();

    @Query("delete from allocation_item where allocationheaderid= :id")
    public abstract int deleteRSAllocationItemsByHeaderId(String id);

    @Query("select * from allocation_item")
    public abstract LiveData<List<RSAllocationItemVO>> getAllRSAllocationItems();

    /**
     * The LiveData reruns the select whenever allocation_item changes.
     */
    @Query("select * from allocation_item where allocationheaderid = :id ")
    public abstract LiveData<List<RSAllocationItemVO>> getAllRSAllocationItemsByHeaderId(String id);
}
