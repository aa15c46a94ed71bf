/*
 * Room data access for the season table: inserts that replace conflicting rows, a wipe-and-reload
 * that runs as one transaction, single-row lookups by id, and id/name pairs for spinners, some
 * returned as observable LiveData.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.grower.SeasonVO;

import java.util.List;

@Dao
public abstract class SeasonDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertSeason(List<SeasonVO> seasonVOList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertSeason(SeasonVO seasonVO);

    /**
     * Clears the table before inserting, so afterwards it holds only the given rows; returns false
     * for an empty list, since one row id comes back per inserted row.
     */
    @Transaction
    public boolean deleteInsert(List<SeasonVO> seasonVOList){
        this.deleteSeasons();
        return insertSeason(seasonVOList).length>0;
    }

    /**
     * The single row goes in first, so a list row with the same key replaces it; the result
     * reflects only the list insert.
     */
    @Transaction
    public boolean deleteInsert(List<SeasonVO> seasonVOList,SeasonVO seasonVO){
        this.deleteSeasons();
        insertSeason(seasonVO);
        return insertSeason(seasonVOList).length>0;
    }

    @Query("delete from season")
    public abstract void deleteSeasons();

    @Query("select * from season")
    public abstract LiveData<List<SeasonVO>> getAllSeasons();

    @Query("select * from season where id= :id")
    public abstract SeasonVO getSeasonById(String id);

    @Query("select* from season where id= :id")
    public abstract SeasonVO getSeasonVOById(String id);

    /**
     * The aliases let Room fill each SpinnerItem by column name.
     */
    @Query("select id AS itemId,season AS itemName from season")
    public abstract LiveData<List<SpinnerAdapter.SpinnerItem>> getSeasonsForSpinner();

    @Query("select id AS itemId,season AS itemName from season")
    public abstract List<SpinnerAdapter.SpinnerItem> getSeasonsByKeyValue();

}
