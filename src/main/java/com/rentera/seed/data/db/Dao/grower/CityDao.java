/*
 * Declares the city table's operations, with a default deleteInsert that replaces the whole table.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;

import com.rentera.seed.data.vos.grower.CityVO;

import java.util.List;

public abstract class CityDao {
    public abstract long[] insertCity(List<CityVO> cityList);

    /**
     * Returns false for an empty list even though the table was cleared.
     */
    public boolean deleteInsert(List<CityVO> cityList){
        deleteCities();
        return insertCity(cityList).length > 0;
    }

    public abstract int deleteCities();

    public abstract LiveData<List<CityVO>> getAllCities();

    public abstract CityVO getCityById(String id);

    public abstract List<String> getStringCities();

}
