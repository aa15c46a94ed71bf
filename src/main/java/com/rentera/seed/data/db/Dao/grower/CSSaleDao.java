/*
 * Declares sale data-access operations as abstract methods, plus a concrete deleteInsert built
 * from two of them.
 */
package com.rentera.seed.data.db.Dao.grower;

import androidx.lifecycle.LiveData;

import com.rentera.seed.data.vos.grower.Balance;
import com.rentera.seed.data.vos.grower.CSSaleVO;

import java.util.List;

public abstract class CSSaleDao {

    public abstract long[] insertCSSale(List<CSSaleVO> mList);

    /**
     * Calls deleteCSSales before insertCSSale; returns true only if the insert gave back at least
     * one row id, so an empty list returns false.
     */
    public boolean deleteInsert(List<CSSaleVO> mList){
        deleteCSSales();
        return (insertCSSale(mList).length>0);
    }

    public abstract LiveData<List<CSSaleVO>> getAllCSSale();

    public abstract void deleteCSSales();

    public abstract List<CSSaleVO> getDateFilteredCSSaleList(String fromdate, String todate);

    public abstract List<Balance> getCSSaleBasketListCount();
}
