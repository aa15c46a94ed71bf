/*
 * Room data access for the cs_available_to_producer table, read back as CSAvailableBasket rows. It
 * offers lookups by admin and season, by admin alone, for all rows or for one csId, plus an
 * id/csId projection for a spinner. Writes go through deleteInsert, which empties the table and
 * refills it inside one transaction.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;

import java.util.List;

@Dao
public abstract class CSAvailableProducerDao {

    @Query("Select * from cs_available_to_producer where adminId=:adminId and seasonId=:seasonId")
    public abstract List<CSAvailableBasket> getAllCSAvailableProducer(String adminId,String seasonId);

    @Query("Select * from cs_available_to_producer where adminId=:adminId")
    public abstract List<CSAvailableBasket> getAllCSAvailableProducer(String adminId);

    @Query("Select * from cs_available_to_producer")
    public abstract List<CSAvailableBasket> getAllCSAvailableProducer();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insert(List<CSAvailableBasket> cs_available_to_producer);

    @Query("DELETE FROM cs_available_to_producer")
    public abstract void deleteCSAvailableProducer();

    @Query(" select * from cs_available_to_producer where csId=:id")
    public abstract CSAvailableBasket getavailableProducerById(String id);


    /**
     * Only id and csId are selected, so SpinnerItem must be fillable from just those two columns;
     * the LiveData emits again whenever the table changes.
     */
    @Query("Select id, csId from cs_available_to_producer")
    public abstract LiveData<List<SpinnerAdapter.SpinnerItem>> getCSAvailableProducerForSpinner();

    /**
     * The wipe and the insert share one transaction, so a failed insert rolls the wipe back. An
     * empty list returns false, because insert yields a zero-length id array, yet the table is
     * still left empty.
     */
    @Transaction
    public boolean deleteInsert(List<CSAvailableBasket> availableProducerList) {
        deleteCSAvailableProducer();
        return insert(availableProducerList).length > 0;
    }



}
