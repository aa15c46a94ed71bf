/*
 * Room data access for cs_entries rows mapped to CSEntryVO. It offers a live list of all entries,
 * a live projection of basket tag numbers, a createdAt range filter and a lookup by basketTagNo.
 * deleteInsert replaces the whole table with a new list in one transaction.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.data.vos.grower.Balance;
import com.rentera.seed.data.vos.grower.CSEntryVO;

import java.util.List;

@Dao
public abstract class CSEntryDao {

@Query("select * from cs_entries")
public abstract LiveData<List<CSEntryVO>> getAllEntries();

@Insert(onConflict = OnConflictStrategy.REPLACE)
public abstract long[] insertCSEntry(List<CSEntryVO> csEntry);

@Query("DELETE FROM cs_entries")
public abstract void deleteCSEntry();

    /**
     * Deletes only rows whose harvestSeason equals the argument and leaves other seasons
     * untouched.
     */
    @Query("DELETE FROM cs_entries WHERE harvestSeason=:year")
    public abstract void deleteCSEntry(String year);

@Query("Select basketTagNo from cs_entries")
public abstract LiveData<List<Balance>> getCSEntryBasketCountList();

/**
 * BETWEEN includes both bounds and compares createdAt against them as stored, so the arguments
 * must use the same format as the stored values.
 */
@Query("SELECT * FROM cs_entries WHERE createdAt BETWEEN :startDate AND :endDate")
public abstract List<CSEntryVO> getDateFilteredCSEntryList(String startDate, String endDate);


    /**
     * Returns the first row with that tag, or null when none matches.
     */
    @Query(" select * from cs_entries where basketTagNo= :btNo")
    public abstract CSEntryVO selectCSEntryById(String btNo);

    /**
     * If the insert throws, the wipe is rolled back with it; the result holds one row id for each
     * inserted entry.
     */
    @Transaction
    public long[] deleteInsert(List<CSEntryVO> entries){

        deleteCSEntry();

        return insertCSEntry(entries);
    }

}
