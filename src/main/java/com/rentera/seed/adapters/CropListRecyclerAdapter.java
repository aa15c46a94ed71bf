/*
 * Shows crops as a selectable list. onBindViewHolder binds each CropListViewHolder and records the
 * row position in its selection details. Once a SelectionTracker has been set, it marks a row with
 * a check icon and activated state when that row's key is selected. A selected row also stores its
 * CropVO in the static AppModel.mCropVO, so the chosen crop can be read from there.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.selection.SelectionTracker;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentera.seed.R;
import com.rentera.seed.components.CircularImageView;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.viewholder.FarmerViewHolder;

public class CropListRecyclerAdapter
        extends BaseRecyclerAdapter<CropListRecyclerAdapter.CropListViewHolder, CropVO> {

    /**
     * Kept here because onBindViewHolder passes it directly to bind.
     */
    private Context mContext;
    private SelectionTracker<Long> selectionTracker;

    public CropListRecyclerAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Until this is called, rows are bound without any selection styling.
     */
    public void setSelectionTracker(SelectionTracker<Long> selectionTracker) {
        this.selectionTracker = selectionTracker;
    }


    @NonNull
    @Override
    public CropListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.view_item_crop,
                parent, false);
        return new CropListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CropListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mContext);
        // Written on every bind because a recycled holder may now show a different row; the
        // selection check below reads the key through getSelectionKey.
        holder.mDetails.position = position;

        if (selectionTracker != null) {
            if (selectionTracker.isSelected(holder.mDetails.getSelectionKey())) {
                // Only a selected row being bound updates the shared crop, so when several rows
                // are selected the last one bound wins.
                AppModel.mCropVO = mData.get(position);
                holder.tvView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_check_black_24dp, 0);
                holder.itemView.setActivated(true);
            } else {
                // Clearing the icon and activated state is needed because a recycled view may
                // still carry them from a selected row.
                holder.tvView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0);
                holder.itemView.setActivated(false);
            }
        }
    }

    public class CropListViewHolder extends FarmerViewHolder<CropVO> {

        @BindView(R.id.img_crop)
        CircularImageView imageView;
        @BindView(R.id.tv_view)
        MMTextView tvView;

        /**
         * Each holder owns one Details object that is reused across binds; getDetails hands it to
         * the selection code.
         */
        private SelectionTrackerUtils.Details mDetails = new SelectionTrackerUtils.Details();

        public CropListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public SelectionTrackerUtils.Details getDetails() {
            return mDetails;
        }

        @Override
        public void bind(Context context) {
            tvView.setText(mData.crop);

            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.rice)
                    .error(R.drawable.rice)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(com.rentera.seed.network.ServerSetting.baseUrl() + mData.photo)
                    .into(imageView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
