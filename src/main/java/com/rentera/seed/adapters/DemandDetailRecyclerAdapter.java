/*
 * Builds RecyclerView rows for DemandItemVO items from view_item_demand_detail; every
 * DemandDetailViewHolder gets the same listener, supplied when the adapter is constructed.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.viewholder.DemandDetailViewHolder;

public class DemandDetailRecyclerAdapter extends BaseRecyclerAdapter<DemandDetailViewHolder, DemandItemVO> {

    /**
     * Shared by all rows and never replaced after construction.
     */
    private CallBackListener<DemandItemVO> callBackListener;

    public DemandDetailRecyclerAdapter(Context mContext, CallBackListener<DemandItemVO> callBackListener) {
        super(mContext);

        this.callBackListener = callBackListener;
    }

    @NonNull
    @Override
    public DemandDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row proper layout params and leaves
        // attaching to RecyclerView.
        @SuppressLint("InflateParams") View view = mLayoutInflater
                .inflate(R.layout.view_item_demand_detail, parent, false);
        return new DemandDetailViewHolder(view, callBackListener);
    }
}
