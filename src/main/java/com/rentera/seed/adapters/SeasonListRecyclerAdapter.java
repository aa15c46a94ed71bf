/*
 * Shows seasons in a RecyclerView, one text row per SeasonVO, with a SelectionTracker handed in
 * after construction. Each bind stores the row's position in the holder's Details, which
 * DetailsLookup returns on touch, so a key from KeyProvider matches the row it was taken from. The
 * selected row gets a check icon and the activated state, and its SeasonVO is written to
 * AppModel.mSeason.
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
import com.rentera.seed.data.vos.grower.SeasonVO;
import com.rentera.seed.viewholder.FarmerViewHolder;

public class SeasonListRecyclerAdapter extends BaseRecyclerAdapter<SeasonListRecyclerAdapter.SeasonListViewHolder, SeasonVO> {

    private Context mContext;
    private SelectionTracker<Long> selectionTracker;

    public SeasonListRecyclerAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setSelectionTracker(SelectionTracker<Long> selectionTracker) {
        this.selectionTracker = selectionTracker;
    }

    @Override
    public SeasonListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_item_season, parent, false);
        return new SeasonListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SeasonListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mContext);
        // This must come before the isSelected check, since getSelectionKey returns this field; a
        // recycled holder would otherwise still carry the key of the row it showed before.
        holder.mDetails.position = position;
        // If no tracker has been set, nothing here changes the icon or activated state, so a row
        // keeps what it had when last bound.
        if (selectionTracker != null) {
            if (selectionTracker.isSelected(holder.mDetails.getSelectionKey())) {
                // The check goes in the right-hand drawable slot; the zeros leave the other slots
                // empty, and all zeros in the else branch removes the check.
                holder.tvView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_black_24dp, 0);
                holder.itemView.setActivated(true);
                // AppModel.mSeason is only written while the selected row is being bound; for
                // example, selecting row 2 stores mData.get(2) when row 2 is rebound.
                AppModel.mSeason = mData.get(position);
            } else {
                holder.tvView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.itemView.setActivated(false);
            }
        }
    }

    public class SeasonListViewHolder extends FarmerViewHolder<SeasonVO> {

        @BindView(R.id.tv_view)
        MMTextView tvView;

        /**
         * Each holder owns one Details object that is rewritten on every bind rather than
         * replaced.
         */
        private SelectionTrackerUtils.Details mDetails = new SelectionTrackerUtils.Details();

        public SeasonListViewHolder(View itemView) {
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
            // mData here is the holder's own SeasonVO field, not the adapter's list, because the
            // adapter's list is read with get(position) while this reads a field.
            tvView.setText(mData.season);
        }
    }
}
