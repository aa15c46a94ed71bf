/*
 * Declares Room queries for the township table: single and bulk inserts that replace clashing
 * rows, a full delete, a LiveData of every row, and two identical lookups by id.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.data.vos.grower.TownshipVO;

import java.util.List;

@Dao
public abstract class TownshipDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertTownship(List<TownshipVO> townships);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertTownship(TownshipVO item);

    /**
     * Runs in one transaction: all township rows are deleted, then only the given one is inserted.
     * It returns true when the new rowid is positive.
     */
    @Transaction
    public boolean deleteInsert(TownshipVO township){
        deleteTownships();
        return insertTownship(township) >0 ;
    }

    @Query("Delete from township")
    public abstract int deleteTownships();

    @Query("Select * from township ")
    public abstract LiveData<List<TownshipVO>> getAllTownships();

    @Query("Select * from township where id = :id")
    public abstract  TownshipVO getTownshipById(String id) ;

    @Query("Select * from township where id = :id")
    public abstract  TownshipVO getAllTownshipById(String id);

}
