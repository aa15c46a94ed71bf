/*
 * Shows one CSEntryVO as a list row and forwards user actions to a CallBackListener. A tap on the
 * row, the delete button or the edit button each passes the currently bound entry to the matching
 * listener method. bind refills all five text fields from the entry on every call, so a reused row
 * shows only the latest data.
 */
package com.rentera.seed.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.utils.ISO8601DateParser;
import com.rentera.seed.utils.Utils;

public class CSEntryViewHolder extends BaseViewHolder<CSEntryVO> {

    @BindView(R.id.tv_variety_value)
    MMTextView tvVariety;

    @BindView(R.id.tv_crop_value)
    MMTextView tvCrop;

    @BindView(R.id.tv_entry_no_value)
    MMTextView tvEntryNo;

    @BindView(R.id.tv_quantity_value)
    MMTextView tvQuantity;

    @BindView(R.id.tv_entry_date_value)
    MMTextView tvEntryDate;

    /**
     * Receives every row, delete and edit action and is used without a null check, so the holder
     * needs a non-null listener from its constructor.
     */
    private CallBackListener<CSEntryVO> callback;

    public CSEntryViewHolder(View itemView, CallBackListener<CSEntryVO> callback) {
        super(itemView);
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onItemRowClick(mData);
    }

    @OnClick(R.id.btn_entry_delete)
    public void onDeleteEntry() {
        callback.onItemRowDelete(mData);
    }

    @OnClick(R.id.btn_entry_edit)
    public void onEditEntry() {
        callback.onItemRowEdit(mData);
    }

    @Override
    public void bind(Context mContext) {

        tvEntryNo.setText(Utils.getFormattedString(mContext, mData.entryno));
        tvCrop.setText(Utils.getFormattedString(mContext, mData.crop));
        tvVariety.setText(Utils.getFormattedString(mContext, mData.variety));
        // The basket total goes through the floating-number format resource instead of the shared
        // string helper used for the other fields.
        tvQuantity.setText(mContext.getString(R.string.formatted_floating_number, mData.totalbasket));
        tvEntryDate.setText(Utils.getFormattedString(mContext, ISO8601DateParser.getFormattedDate(mData.entrydate, mContext)));
    }
}
