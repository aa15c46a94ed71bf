/*
 * Declares the Room queries for the variety table, which Room implements from these annotations.
 * The two deleteInsert methods empty the table and refill it inside one transaction. Reads return
 * LiveData that follows table changes or plain results, some mapped onto
 * SpinnerAdapter.SpinnerItem.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.grower.VarietyVO;

import java.util.List;

@Dao
public abstract class VarietyDao {
    /**
     * Empties the table, then inserts data; true only if at least one row went in, so an empty
     * list leaves the table empty and returns false.
     */
    @Transaction
    public boolean deleteInsert(List<VarietyVO> data) {
        deleteVarieties();
        return insertVariety(data).length > 0;
    }
    @Transaction
    public boolean deleteInsert(List<VarietyVO> data, VarietyVO noDataVariety) {
        deleteVarieties();
        insertVariety(noDataVariety);
        return insertVariety(data).length > 0;
    }
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertVariety(List<VarietyVO> data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertVariety(VarietyVO variety);

    @Query("delete from variety")
    public abstract void deleteVarieties();


    @Query("select * from variety")
    public abstract LiveData<List<VarietyVO>> getAllVarieties();

    @Query("select * from variety where cropid=:cropId ")
    public abstract LiveData<List<VarietyVO>> getAllVarietiesByCropId(String cropId);



    @Query("select * from variety where id=:id limit 1 ")
    public abstract VarietyVO getVarietyById(String id);

    /**
     * The name is wrapped in '%' wildcards by concatenation, so it matches anywhere inside the
     * variety text, within one crop.
     */
    @Query("select * from variety where variety like '%'|| :name ||'%' and cropid = :cropId")
    public abstract List<VarietyVO> searchVariety(String cropId, String name);

    /**
     * id and variety are aliased to itemId and itemName so the columns map onto SpinnerItem's
     * fields.
     */
    @Query("select id AS itemId,variety AS itemName from variety where cropid=:cropId")
    public abstract LiveData<List<SpinnerAdapter.SpinnerItem>> getLiveVarietiesForSpinner(String cropId);
    /**
     * Same query as the LiveData version, but runs once and returns the list directly.
     */
    @Query("select id AS itemId,variety AS itemName from variety where cropid=:cropId")
    public abstract List<SpinnerAdapter.SpinnerItem> getVarietiesForSpinner(String cropId);
}
