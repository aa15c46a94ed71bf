package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.data.vos.grower.SeedProducerVO;

@Dao
public abstract class SeedProducerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertSeedProducer(SeedProducerVO seedProducerVO);

    /**
     * Keeps only the logged-in producer: the table is emptied, then this one is written, in one
     * transaction. True when the insert returned a positive rowid.
     */
    @Transaction
    public boolean deleteInsert(SeedProducerVO seedProducerVO) {
        deleteSeedProducers();
        return insertSeedProducer(seedProducerVO) > 0;
    }

    @Query("delete from seed_demand")
    public abstract void deleteSeedProducers();

    @Query("select * from seed_demand LIMIT 1")
    public abstract LiveData<SeedProducerVO> getSeedProducer();

    @Query("select * from seed_demand where id= :id")
    public abstract SeedProducerVO getSeedProducerById(String id);
}
