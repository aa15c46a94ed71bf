/*
 * Declares the crop table's operations; both deleteInsert variants clear the table first, and the
 * second also stores one extra crop ahead of the list.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.grower.CropVO;

import java.util.List;

public abstract class CropDao {

    public abstract long[] insertCrop(List<CropVO> cropList);

    public abstract long insertCrop(CropVO cropVO);

    public boolean deleteInsert(List<CropVO> cropList){
        deleteCrops();
        return insertCrop(cropList).length > 0;
    }

    /**
     * allCropVO is inserted before the list, yet the result reflects only the list: an empty list
     * returns false even though allCropVO was stored.
     */
    public boolean deleteInsert(List<CropVO> cropList, CropVO allCropVO){
        deleteCrops();
        insertCrop(allCropVO);
        return insertCrop(cropList).length > 0;
    }

    public abstract int deleteCrops();

    public abstract LiveData<List<CropVO>> getAllCrops();

    public abstract CropVO getCropById(String id);

    public abstract List<SpinnerAdapter.SpinnerItem> getCropList();

    public abstract LiveData<List<SpinnerAdapter.SpinnerItem>> getCropsForSpinner();

}
