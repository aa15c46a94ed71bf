package com.rentera.seed.data.db.Dao.grower

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.rentera.seed.adapters.SpinnerAdapter.SpinnerItem
import com.rentera.seed.data.vos.grower.SeedClassVo

import timber.log.Timber

@Dao
abstract class SeedClassDao {

    /**
     * Empties the table, inserts seed, then seeds, in one transaction. Returns true only when seeds
     * is non-empty, since insertSeedClass gives one row id per element.
     */
    @Transaction
    open fun deleteInsert(seeds: List<SeedClassVo>, seed: SeedClassVo?): Boolean {
        deleteAllSeedClass()
        // The default abort strategy cannot conflict here because the table was just emptied.
        insert(seed)
        Timber.i(seed?.seed)
        // REPLACE lets an entry sharing seed's id overwrite it.
        return insertSeedClass(seeds).isNotEmpty()
    }

    @Insert
    abstract fun insert(seed: SeedClassVo?)

    @Query("delete from seedClass")
    abstract fun deleteAllSeedClass()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSeedClass(seedClassList: List<SeedClassVo>): LongArray

    /**
     * Rows whose action is NULL are excluded too, since the comparison yields NULL.
     */
    @Query("select * from seedClass where action != 'Delete'")
    abstract fun getAllSeedClass(): LiveData<List<SeedClassVo>>

    /**
     * The itemName and itemId aliases map the columns onto SpinnerItem fields. The "choose" row
     * (id -1) comes first, then the rest by seed.
     */
    @Query("select seed as itemName,id as itemId from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC")
    abstract fun getSeedsForSpinner(): LiveData<MutableList<SpinnerItem>>

    /**
     * Sorted by seed, not by the seedMM label shown.
     */
    @Query("select id as itemId ,seedMM as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC")
    abstract fun getSeedsByKeyValueMM(): MutableList<SpinnerItem>

    @Query("select id as itemId ,seed as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC")
    abstract fun getSeedsByKeyValue(): MutableList<SpinnerItem>


    @Query("select id as itemId ,seedMM as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC")
    abstract fun getValidSeedsByKeyValueMM(): MutableList<SpinnerItem>

    @Query("select id as itemId ,seed as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC")
    abstract fun getValidSeedsByKeyValue(): MutableList<SpinnerItem>

}
