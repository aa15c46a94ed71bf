/*
 * Declares the Room data-access methods for the village_tract table: batch insert with replace,
 * delete-all, lookup by id, and spinner-item queries as LiveData or as a plain list.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.grower.VillageTractVO;

import java.util.List;

@Dao
public abstract class VillageTractDao {

    /**
     * Replaces rows on conflict and returns one row id per element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract public long[] insertVillageTracts(List<VillageTractVO> allVillageTracts);

    // Replaces all village tracts within a single transaction
    @Transaction
    public boolean deleteInsert(List<VillageTractVO> allVillageTracts) {
        deleteVillageTracts();
        // Returns false for an empty list, even though the table has already been cleared.
        return insertVillageTracts(allVillageTracts).length > 0;
    }


    @Query("delete from village_tract")
    abstract public void deleteVillageTracts();


    @Query("select * from village_tract where id= :villageTractId")
    abstract public VillageTractVO getVillageTract(long villageTractId);


    /**
     * Has no filter, so every tract is listed, with id as itemId and vtname as itemName.
     */
    @Query("select id AS itemId,vtname AS itemName from village_tract")
    abstract public LiveData<List<SpinnerAdapter.SpinnerItem>> getVillageTractForSpinner();

    @Query("select id AS itemId,vtname AS itemName from village_tract")
    abstract public List<SpinnerAdapter.SpinnerItem> getVillageTractList();
}
