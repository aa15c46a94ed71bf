package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;

import java.util.List;

/**
 * Room DAO for rs_allocation. Only the two deleteInsert helpers have hand-written bodies.
 */
@Dao
public abstract class RSAllocationHeaderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertRSAllocationHeader(RSAllocationHeaderVO allocationHeaderVO);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertRSAllocationHeader(List<RSAllocationHeaderVO> allocationHeaderVOList);

    /**
     * Clears the whole table first. The result is true exactly when the list is non-empty, so an
     * empty list leaves the table empty and returns false.
     */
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

    @Query("delete from rs_allocation")
    public abstract int deleteRSAllocationHeaders();

    @Query("delete from rs_allocation where requestSheetId = :rsId")
    public abstract int deleteRSAllocationHeaders(String rsId);

    @Query("select * from rs_allocation")
    public abstract LiveData<List<RSAllocationHeaderVO>> getAllRSAllocationHeaders();

    @Query("select * from rs_allocation where id = :id")
    public abstract RSAllocationHeaderVO getRSAllocationHeaderById(String id);

    @Query("select * from rs_allocation where id = :id")
    public abstract RSAllocationHeaderVO getRSAllocation(String id);

    @Query("select season from rs_allocation where id = :id")
    public abstract String getRSAllocationSeason(String id);

    /**
     * Picks the highest version among rows with a non-zero status for this season and seed class,
     * then returns every row of that version, largest allocation first. With no such rows, max is
     * NULL and the list is empty.
     */
    @Query("select * from rs_allocation where season = :season and seedClass = :seedClass and status != 0 and version=(select max(version) from rs_allocation where season= :season and seedClass =:seedClass and status != 0) order by allocatedSeedAmount desc")
    public abstract List<RSAllocationHeaderVO> getFilteredAllocationHeaderList(String season, String seedClass);

}
