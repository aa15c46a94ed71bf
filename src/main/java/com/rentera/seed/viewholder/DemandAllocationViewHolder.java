/*
 * Displays one RSAllocationHeaderVO as a row with its season, allocation date and total basket
 * quantity. Both a tap on the row and a tap on the view button report the same event,
 * onItemRowClick with the bound header, so the listener cannot tell them apart.
 */
package com.rentera.seed.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.mmfont.views.MMButton;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;
import com.rentera.seed.utils.ISO8601DateParser;
import com.rentera.seed.utils.Utils;

public class DemandAllocationViewHolder extends BaseViewHolder<RSAllocationHeaderVO> {

    @BindView(R.id.tv_season_value)
    MMTextView tvSeason;

    @BindView(R.id.tv_allocation_date_value)
    MMTextView tvAllocationDate;

    @BindView(R.id.tv_total_basket_value)
    MMTextView tvTotalBasket;

    @BindView(R.id.btn_allocation_view)
    MMButton btnView;

    private CallBackListener<RSAllocationHeaderVO> callBackListener;

    public DemandAllocationViewHolder(View itemView, CallBackListener<RSAllocationHeaderVO> callBackListener) {
        super(itemView);
        this.callBackListener = callBackListener;
    }

    @Override
    public void onClick(View v) {
        callBackListener.onItemRowClick(mData);
    }

    @OnClick(R.id.btn_allocation_view)
    void onTapAllocation() {
        callBackListener.onItemRowClick(mData);
    }


    @Override
    public void bind(Context mContext) {

        tvSeason.setText(Utils.getFormattedString(mContext, mData.season));
        // allocationdate is converted by ISO8601DateParser before the shared string helper formats
        // it.
        tvAllocationDate.setText(Utils.getFormattedString(mContext, ISO8601DateParser.getFormattedDate(mData.allocationdate, mContext)));
        // totalqty uses the plain number format resource, unlike the basket totals in the entry,
        // sale and demand rows, which use the floating-number resource.
        tvTotalBasket.setText(mContext.getString(R.string.formatted_number, mData.totalqty));

    }

}
