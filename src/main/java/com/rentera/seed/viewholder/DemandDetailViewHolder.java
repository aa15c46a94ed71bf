/*
 * Renders one DemandItemVO as a row with its seed class, crop, season, variety, basket total and
 * created date, plus a status icon and edit and delete buttons. Row taps, edit taps and delete
 * taps each hand the bound item to the CallBackListener. bind sets the status-dependent views
 * first and then fills the text, so a single call sets every view the row shows.
 */
package com.rentera.seed.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.utils.ISO8601DateParser;
import com.rentera.seed.utils.Utils;

/**
 * Row for one DemandItemVO with an online or offline icon. Delete is offered only when status is
 * not 1; an online item (status 1) can still be edited.
 */
public class DemandDetailViewHolder extends BaseViewHolder<DemandItemVO> {

    @BindView(R.id.tv_demand_detail_seed_value)
    TextView tvSeedClass;

    @BindView(R.id.tv_demand_detail_crop_value)
    TextView tvCrop;

    @BindView(R.id.tv_demand_detail_season_value)
    TextView tvSeason;

    @BindView(R.id.tv_demand_detail_variety_value)
    TextView tvVariety;

    @BindView(R.id.tv_demand_detail_total_basket_value)
    TextView tvTotalBasket;

    @BindView(R.id.btn_demand_detail_edit)
    Button btnEdit;

    @BindView(R.id.btn_demand_detail_delete)
    Button btnDelete;

    @BindView(R.id.tv_date_value)
    MMTextView tvDateValue;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Never null-checked; every tap handler calls it directly.
     */
    private CallBackListener<DemandItemVO> callBackListener;

    public DemandDetailViewHolder(View itemView, CallBackListener<DemandItemVO> callBackListener) {
        super(itemView);
        this.callBackListener = callBackListener;
    }

    @Override
    public void onClick(View v) {
        callBackListener.onItemRowClick(mData);
    }

    @OnClick(R.id.btn_demand_detail_edit)
    void onEdit() {
        callBackListener.onItemRowEdit(mData);
    }

    @OnClick(R.id.btn_demand_detail_delete)
    void onDelete() {
        callBackListener.onItemRowDelete(mData);
    }

    @Override
    public void bind(Context mContext) {
        // status 1 shows the online icon and hides delete
        if (mData.status == 1) {
            // Each branch sets both buttons and the icon, so binding an online item after an
            // offline one on the same holder leaves no stale delete button or wrong icon.
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_online);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_offline);
        }
        tvSeedClass.setText(Utils.getFormattedString(mContext, mData.seedClass));
        tvVariety.setText(Utils.getFormattedString(mContext, mData.variety));
        tvSeason.setText(Utils.getFormattedString(mContext, mData.season));
        tvCrop.setText(Utils.getFormattedString(mContext, mData.crop));
        // demand_basket uses the floating-number resource, while createddate below goes through
        // ISO8601DateParser before the shared string helper.
        tvTotalBasket.setText(mContext.getString(R.string.formatted_floating_number, mData.demand_basket));
        tvDateValue.setText(Utils.getFormattedString(mContext, ISO8601DateParser.getFormattedDate(mData.createddate, mContext)));
    }
}
