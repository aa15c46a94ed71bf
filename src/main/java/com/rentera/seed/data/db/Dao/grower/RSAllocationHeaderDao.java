package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;

import java.util.List;

/**
 * Room DAO for allocation_header. Only the two deleteInsert helpers have hand-written bodies.
 */
@Dao
public abstract class RSAllocationHeaderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertRSAllocationHeader(RSAllocationHeaderVO allocationHeaderVO);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertRSAllocationHeader(List<RSAllocationHeaderVO> allocationHeaderVOList);

    /**
     * Clears the whole table first, in one transaction with the insert. The result is true exactly
     * when the list is non-empty, so an empty list leaves the table empty and returns false.
     */
    @Transaction
    public boolean deleteInsert(List<RSAllocationHeaderVO> allocationHeaderVOList) {
        deleteRSAllocationHeaders();
        return insertRSAllocationHeader(allocationHeaderVOList).length > 0;
    }

    /**
     * Nothing is deleted here; REPLACE only overwrites a conflicting row. True when the returned
     * row id is positive.
     */
    public boolean deleteInsert(RSAllocationHeaderVO allocationHeaderVO) {
        return insertRSAllocationHeader(allocationHeaderVO) > 0;
    }

    @Query("delete from allocation_header")
    public abstract int deleteRSAllocationHeaders();

    @Query("select * from allocation_header")
    public abstract LiveData<List<RSAllocationHeaderVO>> getAllRSAllocationHeaders();

    @Query("select * from allocation_header where id = :id")
    public abstract RSAllocationHeaderVO getRSAllocationHeaderById(String id);

    @Query("select * from allocation_header where id = :id")
    public abstract RSAllocationHeaderVO getRSAllocation(String id);

    @Query("select season from allocation_header where id = :id")
    public abstract String getRSAllocationSeason(String id);

    /**
     * Allocations dated from startDate up to, not including, endDate, newest first.
     */
    @Query("select * from allocation_header where allocationdate>=:startDate and allocationdate<:endDate order by allocationdate desc")
    public abstract List<RSAllocationHeaderVO> getFilteredAllocationHeaderList(String startDate, String endDate);

}
