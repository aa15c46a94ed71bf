/*
 * Presents one CSSaleVO as a list row and relays row taps, edit taps and delete taps to a
 * CallBackListener, each time with the sale currently bound to the holder. bind copies every
 * displayed value from the sale into its view on each call, so a holder bound to a new sale keeps
 * nothing from its previous one.
 */
package com.rentera.seed.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.utils.ISO8601DateParser;
import com.rentera.seed.utils.Utils;

public class CSSaleViewHolder extends BaseViewHolder<CSSaleVO> {

    @BindView(R.id.tv_sale_no_value)
    TextView tvSaleNo;

    @BindView(R.id.tv_crop_value)
    TextView tvCrop;

    @BindView(R.id.tv_variety_value)
    TextView tvVariety;

    @BindView(R.id.tv_customer_name_value)
    TextView tvCustomerName;

    @BindView(R.id.tv_sale_basket_value)
    TextView tvSaleBasket;

    @BindView(R.id.tv_sale_date_value)
    MMTextView tvSaleDate;

    /**
     * Needs to be non-null, because each of the three tap handlers calls it without a check.
     */
    private CallBackListener<CSSaleVO> mCallBackListener;

    private AppModel mAppModel;


    public CSSaleViewHolder(View itemView, CallBackListener<CSSaleVO> mCallBackListener, AppModel mAppModel) {
        super(itemView);
        this.mAppModel = mAppModel;
        this.mCallBackListener = mCallBackListener;
    }

    @Override
    public void onClick(View v) {
        mCallBackListener.onItemRowClick(mData);
    }

    /**
     * Package-private so the binding class in the same package can invoke it from its click
     * listener.
     */
    @OnClick(R.id.btn_edit)
    void onTapEdit() {
        mCallBackListener.onItemRowEdit(mData);
    }

    @OnClick(R.id.btn_delete)
    void onTapDelete() {
        mCallBackListener.onItemRowDelete(mData);
    }


    @Override
    public void bind(Context mContext) {
        tvSaleNo.setText(Utils.getFormattedString(mContext, mData.saleno));
        tvCrop.setText(Utils.getFormattedString(mContext, mData.crop));
        tvVariety.setText(Utils.getFormattedString(mContext, mData.variety));
        tvCustomerName.setText(Utils.getFormattedString(mContext, mData.customername));
        // The basket count uses the floating-number format resource instead of the shared string
        // helper.
        tvSaleBasket.setText(mContext.getString(R.string.formatted_floating_number, mData.salebasket));
        // The raw saledate is first put into display form by ISO8601DateParser, and that result
        // then goes through the same string helper as the other fields.
        tvSaleDate.setText(Utils.getFormattedString(mContext, ISO8601DateParser.getFormattedDate(mData.saledate, mContext)));
    }
}
