/*
 * Room data access for the cs_balance table, where each row holds a balance and a sale total for
 * one year, season and variety. Callers find a row's id with getCSBalanceId, then read or
 * overwrite its total_balance or total_sale by that id. Inserts replace an existing row on
 * conflict.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.seed.data.vos.grower.CSBalanceVO;

import java.util.List;

@Dao
public abstract class CSBalanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertCSBalance(CSBalanceVO csBalance);

    /**
     * Overwrites the stored total rather than adding to it. The int result is the number of rows
     * changed, 0 when no row has that id.
     */
    @Query(" update cs_balance set total_balance= :totalBalance where id= :id")
    public abstract int updateCSBalanceById(double totalBalance,long id);

    @Query(" delete from cs_balance where id= :id")
    public abstract int deleteCSBalanceById(long id);

    @Query(" delete from cs_balance")
    public abstract int deleteCSBalance();

    @Query(" select * from cs_balance")
    public abstract List<CSBalanceVO> getCSBalanceList();

    //set total sale
    @Query("update cs_balance set total_sale =:totalSale where id=:id")
    public abstract int updateTotalSaleById(double totalSale, long id);
    //get total sale
    @Query("select total_sale from cs_balance where id=:id")
    public abstract double getTotalSaleById(long id);

    /**
     * Gives the id of the first matching row, or 0 when nothing matches, so callers should treat 0
     * as not found before using it as an id.
     */
    @Query(" select id from cs_balance where year= :year and season_id= :seasonId and variety_id= :varietyId")
    public abstract long getCSBalanceId(String year, String seasonId, String varietyId);

    @Query(" select total_balance from cs_balance where year= :year and season_id= :seasonId and variety_id= :varietyId")
    public abstract double getCSTotalBalance(String year, String seasonId, String varietyId);

    @Query("select total_balance from cs_balance where id= :bid")
    public abstract double getCSTotalBalanceById(long bid);

    @Query("select count(id) from cs_balance")
    public abstract long getRowCount();
}
