/*
 * Declares one Room query that returns, as LiveData, every allocation_item row with the given
 * allocationheaderid, each wrapped in an AllocationItemJoin and read inside a transaction.
 */
package com.rentera.seed.data.relation;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class AllocationItemJoinDao {

    @Transaction
    @Query("select * from allocation_item where allocationheaderid = :headerId ")
    public abstract LiveData<List<AllocationItemJoin>> getJoinedAllocationItems(String headerId);
}
