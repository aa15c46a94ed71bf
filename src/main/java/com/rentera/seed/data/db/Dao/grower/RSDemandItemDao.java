/*
 * Declares the demand-item queries and two concrete replace helpers built on them. Both helpers
 * first set status to 1 on every item. They then delete the header's items stored with status 1
 * and insert the list. deleteUpdateInsert also writes a joined variety string onto the header
 * through the given DemandHeaderDao, between the delete and the insert.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;

import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.DemandItemVO;

import java.util.List;

public abstract class RSDemandItemDao {

    public abstract long insertRSDemandItem(DemandItemVO demandItemVO);

    public abstract long[] insertRSDemandItem(List<DemandItemVO> demandItemVOS);

    public abstract int deleteRSDemandItem(String rs_header_id, int status);

    public abstract int deleteRSDemandItemByDemandHeaderId(String headerId);

    public abstract int deleteRSDemandItems();

    public abstract List<DemandItemVO> getAllRSDemandItems(String rs_header_id, int status);

    public abstract LiveData<List<DemandItemVO>> getAllRSDemandItemsByHeaderId(String rs_header_id);

    /**
     * Sets status to 1 on every item, deletes the header's items stored with status 1, then
     * inserts the list. Returns false for an empty list even though the delete still ran. A null
     * list throws before anything is deleted.
     */
    public boolean deleteInsert(String rs_header_id, List<DemandItemVO> demandItemVOS) {
        for (DemandItemVO demandItemVO : demandItemVOS) {
            demandItemVO.status = 1;
        }
        deleteRSDemandItem(rs_header_id, 1);
        return insertRSDemandItem(demandItemVOS).length > 0;
    }

    /**
     * The header gets a string of the item varieties, joined by the separator plus a space. For
     * varieties A, B, C and separator "," the builder holds "A, B, C " and the header receives "A,
     * B, C". A null variety appears as the text "null". An empty list writes "" to the header and
     * returns false.
     */
    public boolean deleteUpdateInsert(String headerId, String separator, List<DemandItemVO> demandItemVOS,
                                      DemandHeaderDao demandHeaderDao) {
        StringBuilder varietyBuilder = new StringBuilder();
        for (int i = 0; i < demandItemVOS.size(); i++) {
            demandItemVOS.get(i).status = 1;
            varietyBuilder.append(demandItemVOS.get(i).variety);
            // Only the last item gets an empty string in place of the separator. Every item,
            // including the last, is still followed by a space.
            varietyBuilder.append(i == demandItemVOS.size() - 1 ? "" : separator);
            varietyBuilder.append(" ");
        }
        deleteRSDemandItem(headerId, 1);
        // trim removes the trailing space that the loop adds after the last variety.
        demandHeaderDao.updateVarieties(varietyBuilder.toString().trim(), headerId);
        return insertRSDemandItem(demandItemVOS).length > 0;
    }

    public abstract double getDemandBasketByUniqueId(long unique_id);

    public abstract List<CropItem> getCrops(String header_id);

    public abstract List<String> getCropsByHeaderId(String header_id);

    public abstract List<String> getVarietiesByHeaderId(String header_id);

    public abstract List<String> getVarietyByHeaderId(String header_id);

    public abstract List<String> getVarieties(String headerId);

    public abstract int updateRSDemandItemIdByUniqueId(String id, long uniqueId);

    public abstract int deleteRSDemandItemByUniqueId(long uniqueId);
}
