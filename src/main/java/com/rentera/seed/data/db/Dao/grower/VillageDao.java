/*
 * Declares, for Room, the local store of villages: bulk and single REPLACE inserts, a delete of
 * the whole table, a lookup by id, and two spinner reads that return id/name pairs.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.grower.VillageVO;

import java.util.List;

@Dao
public abstract class VillageDao {

    /**
     * Returns one rowid per village, in list order; a village that conflicts on a key replaces the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertVillages(List<VillageVO> allVillages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertVillage(VillageVO item);

    @Query("delete from village")
    public abstract void deleteVillages();

    /**
     * Returns null when no village has this id.
     */
    @Query("select * from village where id= :villageId")
    public abstract VillageVO getVillage(long villageId);

    /**
     * The tract's villages plus the "choose village" row, whose id is -1.
     */
    @Query("select id AS itemId,village AS itemName from village where villagetractid= :villageTractId or id=-1")
    public abstract LiveData<List<SpinnerAdapter.SpinnerItem>> getVillageForSpinner(String villageTractId);

    /**
     * Same rows as getVillageForSpinner, including the -1 row, read once instead of observed.
     */
    @Query("select id AS itemId,village AS itemName from village where villagetractid= :villageTractId or id=-1")
    public abstract List<SpinnerAdapter.SpinnerItem> getVillageList(String villageTractId);
}
