/*
 * Lists companies that offer baskets, one CSAvailableBasket per row. The adapter inflates
 * view_item_company and creates an inner CompanyListViewHolder, which fills the image, name,
 * quantity, address and variety in bind. An order tap is passed to the CompanyCallBackListener
 * given at construction. Because the holder is an inner class, it reaches that listener through
 * the enclosing adapter.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentera.seed.R;
import com.rentera.seed.callback.CompanyCallBackListener;
import com.rentera.seed.components.mmfont.views.MMButton;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;
import com.rentera.seed.utils.LanguageHelper;
import com.rentera.seed.viewholder.BaseViewHolder;

public class CompanyListRecyclerAdapter
        extends BaseRecyclerAdapter<CompanyListRecyclerAdapter.CompanyListViewHolder, CSAvailableBasket> {

    private CompanyCallBackListener<CSAvailableBasket> mCallBackListener;

    public CompanyListRecyclerAdapter(Context mContext, CompanyCallBackListener<CSAvailableBasket>
            mCallBackListener) {
        super(mContext);
        this.mCallBackListener = mCallBackListener;
    }

    @NonNull
    @Override
    public CompanyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.view_item_company,
                parent, false);
        return new CompanyListViewHolder(view);
    }

    public class CompanyListViewHolder extends BaseViewHolder<CSAvailableBasket> {

        @BindView(R.id.iv_company)
        ImageView ivCompany;
        @BindView(R.id.tv_company_qty)
        MMTextView tvCompanyQty;
        @BindView(R.id.tv_company_address)
        MMTextView tvCompanyAddress;
        @BindView(R.id.tv_grower_name)
        MMTextView tvGrowerName;
        @BindView(R.id.tv_grower_variety)
        MMTextView tvGrowerVariety;
        @BindView(R.id.btn_do_order)
        MMButton btnDoOrder;

        CompanyListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Context context) {
            // The image is centre-cropped, the green_plant drawable is shown both while loading
            // and on failure, and both source and transformed data go into the disk cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.green_plant)
                    .error(R.drawable.green_plant)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            // photo is a path relative to the server address.
            Glide.with(itemView.getContext())
                    .load(com.rentera.seed.network.ServerSetting.baseUrl() + mData.photo)
                    .apply(options)
                    .into(ivCompany);

            tvGrowerName.setText(mData.name);

            // company_qty_text receives the available-quantity label, the balance and the basket
            // unit in that order, so the format string's placeholders must follow the same order.
            tvCompanyQty.setText(context.getString(R.string.company_qty_text,
                    context.getString(R.string.available_qty), mData.balance,
                    context.getString(R.string.basket_unit)));

            tvCompanyAddress.setText(context.getString(R.string.company_address_text, context.getString(R.string.address),
                    mData.address, context.getString(R.string.phone), mData.phone));

            // Under Myanmar language the variety is shown as it is; otherwise variety_en is used,
            // and a null English name shows as an empty string.
            tvGrowerVariety.setText(LanguageHelper.isMyanmarLanguage(context) ? mData.variety : mData.variety_en == null ? "" : mData.variety_en);
        }

        /**
         * Reached through the listener bound on btn_do_order; it passes the row's current item,
         * which is whatever was bound last.
         */
        @OnClick(R.id.btn_do_order)
        void onTapDoOrder() {
            mCallBackListener.onTapCall(mData);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
