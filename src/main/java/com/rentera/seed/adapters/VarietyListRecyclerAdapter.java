/*
 * Shows varieties in a RecyclerView, one text row per VarietyVO, with a SelectionTracker supplied
 * after construction. On each bind the holder's Details gets the row position as its selection
 * key, matching the position-based keys from SelectionTrackerUtils. A selected row records its
 * VarietyVO in AppModel.mVarietyVO, then shows a check icon and becomes activated; other rows lose
 * both.
 */
package com.rentera.seed.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;

import butterknife.BindView;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.grower.VarietyVO;
import com.rentera.seed.viewholder.FarmerViewHolder;

public class VarietyListRecyclerAdapter extends BaseRecyclerAdapter<VarietyListRecyclerAdapter.VarietyListViewHolder, VarietyVO> {

    private Context mContext;
    private SelectionTracker<Long> selectionTracker;

    public VarietyListRecyclerAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setSelectionTracker(SelectionTracker<Long> selectionTracker) {
        this.selectionTracker = selectionTracker;
    }

    @Override
    public VarietyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_item_variety, parent, false);
        return new VarietyListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VarietyListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mContext);
        // Set before the isSelected check, since the key it returns is this position; skipping it
        // would leave a recycled holder reporting the row it showed before.
        holder.mDetails.position = position;
        // With no tracker set, a recycled row keeps the icon and activated state from its previous
        // bind.
        if (selectionTracker!=null) {
            if (selectionTracker.isSelected(holder.mDetails.getSelectionKey())) {
                // Written only while the selected row is being bound; for example, selecting row 5
                // stores mData.get(5) when row 5 is rebound.
                AppModel.mVarietyVO = mData.get(position);
                holder.tvView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_black_24dp, 0);
                holder.itemView.setActivated(true);
            } else {
                // All zeros removes every compound drawable, including the check added for
                // selected rows.
                holder.tvView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.itemView.setActivated(false);
            }
        }
    }

    public class VarietyListViewHolder extends FarmerViewHolder<VarietyVO> {

        @BindView(R.id.tv_view)
        MMTextView tvView;

        /**
         * One Details object per holder, updated on every bind rather than replaced.
         */
        private SelectionTrackerUtils.Details mDetails = new SelectionTrackerUtils.Details();

        public VarietyListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public SelectionTrackerUtils.Details getDetails() {
            return mDetails;
        }

        @Override
        public void bind(Context context) {
            // mData here is the holder's own VarietyVO field, not the adapter's list, which
            // elsewhere is read with get(position).
            tvView.setText(mData.variety);
        }
    }

}
