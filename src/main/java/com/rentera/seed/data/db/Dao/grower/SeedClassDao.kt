package com.rentera.seed.data.db.Dao.grower

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.rentera.seed.adapters.SpinnerAdapter.SpinnerItem
import com.rentera.seed.data.vos.grower.SeedClassVo

import timber.log.Timber

@Dao
abstract class SeedClassDao {

    /**
     * Empties the table, inserts seed, then seeds. Returns true only when seeds is non-empty,
     * since insertSeedClass gives one row id per element.
     */
    open fun deleteInsert(seeds: List<SeedClassVo>, seed: SeedClassVo?): Boolean {
        deleteAllSeedClass()
        // The default abort strategy cannot conflict here because the table was just emptied.
        insert(seed)
        Timber.i(seed?.seed)
        // REPLACE lets an entry sharing seed's id overwrite it.
        val id = insertSeedClass(seeds)
        return id.isNotEmpty()
    }

    @Insert
    abstract fun insert(seed: SeedClassVo?)

    @Query("delete from seed_class")
    abstract fun deleteAllSeedClass()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSeedClass(seedClassList: List<SeedClassVo>): LongArray

    /**
     * Rows whose action is NULL are excluded too, since the comparison yields NULL.
     */
    @Query("select * from seed_class where action != 'Delete'")
    abstract fun getAllSeedClass(): LiveData<List<SeedClassVo>>

    /**
     * The label and value aliases map the columns onto SpinnerItem fields.
     */
    @Query("select seed_class as label,_id as value from seed_class where action != 'Delete' order by seed_class ASC")
    abstract fun getSeedsForSpinner(): LiveData<MutableList<SpinnerItem>>

    /**
     * Sorted by seed_class, not by the seed_class_mm label shown.
     */
    @Query("select _id as value ,seed_class_mm as label from seed_class where action != 'Delete' order by seed_class ASC")
    abstract fun getSeedsByKeyValueMM(): MutableList<SpinnerItem>

    @Query("select _id as value ,seed_class as label from seed_class where action != 'Delete' order by seed_class ASC")
    abstract fun getSeedsByKeyValue(): MutableList<SpinnerItem>


    @Query("select _id as value ,seed_class_mm as label from seed_class where action != 'Delete' order by seed_class ASC")
    abstract fun getValidSeedsByKeyValueMM(): MutableList<SpinnerItem>

    @Query("select _id as value ,seed_class as label from seed_class where action != 'Delete' order by seed_class ASC")
    abstract fun getValidSeedsByKeyValue(): MutableList<SpinnerItem>

}
