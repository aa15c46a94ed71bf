package com.rentera.seed.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.relation.AllocationItemJoin;

/**
 * Display-only row for one AllocationItemJoin. Every text view is filled in bind from mData.
 */
public class AllocationItemViewHolder extends BaseViewHolder<AllocationItemJoin> {

    @BindView(R.id.tv_variety_name_value)
    MMTextView tvVarietyName;

    @BindView(R.id.tv_season_name_value)
    MMTextView tvSeasonName;

    @BindView(R.id.tv_crop_name_value)
    MMTextView tvCropName;

    @BindView(R.id.tv_allocation_basket_qty_value)
    MMTextView totalAllocationBasketQty;

    @BindView(R.id.tv_seed_class_value)
    MMTextView tvSeedClass;


    public AllocationItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only index 0 of varieties, seasons and crops is read, so each list must hold at least one
     * element or get(0) throws. Later elements are never shown. The seed class stays blank while
     * the item's demand item is not stored locally.
     */
    @Override
    public void bind(Context mContext) {
        tvSeedClass.setText(mContext.getString(R.string.formatted_string, mData.seedClasses.isEmpty() ? "" : mData.seedClasses.get(0)));
        tvVarietyName.setText(mContext.getString(R.string.formatted_string, mData.varieties.get(0).variety));
        tvSeasonName.setText(mContext.getString(R.string.formatted_string, mData.seasons.get(0).season));
        tvCropName.setText(mContext.getString(R.string.formatted_string, mData.crops.get(0).crop));
        totalAllocationBasketQty.setText(mContext.getString(R.string.formatted_number, mData.allocationItem.allocation_qty));
    }
}
