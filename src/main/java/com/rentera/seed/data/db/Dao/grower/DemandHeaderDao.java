/*
 * Declares the Room data access for the rs_demand_header table. It offers inserts that replace
 * rows on conflict, bulk and filtered deletes, whole-row reads as LiveData or plain lists, and
 * many single-column reads and updates keyed by the header id. Each update and delete returns the
 * number of affected rows. Every :name placeholder in the SQL must match a parameter name of its
 * method.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;

import java.util.List;

/**
 * Room DAO for rs_demand_header. Room generates the implementation from these annotations.
 */
@Dao
public abstract class DemandHeaderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertDemandHeader(DemandHeaderVO demandHeader);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertDemandHeader(List<DemandHeaderVO> demandHeaderList);

    @Query("delete from rs_demand_header")
    public abstract int deleteDemandHeaders();

    @Query("delete from rs_demand_header where id = :id")
    public abstract int deleteDemandHeaderById(String id);

    @Query("delete from rs_demand_header where status = :status")
    public abstract int deleteDemandHeadersByStatus(int status);

    /**
     * Deletes each row whose status equals neither argument. With arguments 2 and 5, rows at
     * status 1 or 3 are removed and rows at 2 or 5 stay. Rows whose status is NULL also stay,
     * because NOT IN against NULL is not true.
     */
    @Query("delete from rs_demand_header where status not in (:status,:readyStatus)")
    public abstract int deleteDemandHeadersByStatus(int status, int readyStatus);

    /**
     * When no row has the id, Room returns 0 for an int result, which cannot be told apart from a
     * stored status of 0.
     */
    @Query("select status from rs_demand_header where id = :id")
    public abstract int getStatus(String id);

    /**
     * Returns the number of rows changed, 0 when the id is absent.
     */
    @Query("update rs_demand_header set status = :status where id = :id")
    public abstract int updateStatusById(int status, String id);

    @Query("select * from rs_demand_header")
    public abstract LiveData<List<DemandHeaderVO>> getAllDemandHeaders();

    @Query("select * from rs_demand_header where status = :status")
    public abstract List<DemandHeaderVO> getDemandHeaderList(int status);

    /**
     * This overload is chosen by parameter type: the String form filters on year, and the int form
     * filters on status.
     */
    @Query("select * from rs_demand_header where year = :year")
    public abstract List<DemandHeaderVO> getDemandHeaderList(String year);

    /**
     * Highest createddate first. The order follows the stored values, so dates kept as text sort
     * by string comparison.
     */
    @Query("select * from rs_demand_header order by createddate desc")
    public abstract List<DemandHeaderVO> getDemandHeaderList();

    @Query("select * from rs_demand_header where id = :id")
    public abstract DemandHeaderVO getDemandHeader(String id);

    @Query("select count(*) from rs_demand_header")
    public abstract int getRowCount();

    @Query("update rs_demand_header set items_status = :status where id = :demandHeaderId")
    public abstract int updateItemsStatus(int status, String demandHeaderId);

    @Query("update rs_demand_header set varieties = :varieties where id = :demandHeaderId")
    public abstract int updateVarieties(String varieties, String demandHeaderId);

    /**
     * Storing a List in one column needs a registered TypeConverter.
     */
    @Query("update rs_demand_header set cropList = :selectedCropList where id = :demandHeaderId")
    public abstract int updateCropList(List<CropItem> selectedCropList, String demandHeaderId);

    /**
     * Returns the id of the first matching row, or null when no header has that year, season id
     * and seed class id. If several rows match, the query does not fix which one comes first.
     */
    @Query("select id from rs_demand_header where year = :year and seasonid = :seasonId and seed_class_id = :seedClassId")
    public abstract String getDemandHeaderId(String year, String seasonId, String seedClassId);

    @Query("update rs_demand_header set totalbasket = :totalBasket where id = :demandHeaderId")
    public abstract int updateTotalBasketById(double totalBasket, String demandHeaderId);

    /**
     * As with getStatus, an absent id yields 0.0 rather than an error.
     */
    @Query("select totalbasket from rs_demand_header where id = :demandHeaderId")
    public abstract double getTotalBasketById(String demandHeaderId);

    @Query("select season from rs_demand_header where id = :demandHeaderId")
    public abstract String getSeasonOfDemandHeaderById(String demandHeaderId);

    @Query("select year from rs_demand_header where id = :demandHeaderId")
    public abstract String getYearOfDemandHeaderById(String demandHeaderId);

    @Query("select seed_class from rs_demand_header where id = :demandHeaderId")
    public abstract String getSeedClassOfDemandHeaderById(String demandHeaderId);

    @Query("select seed_class_id from rs_demand_header where id = :demandHeaderId")
    public abstract String getSeedClassIdOfDemandHeaderById(String demandHeaderId);

    @Query("select seasonid from rs_demand_header where id = :demandHeaderId")
    public abstract String getSeasonIdOfDemandHeaderById(String demandHeaderId);

}
