/*
 * Builds RecyclerView rows for RSAllocationHeaderVO headers from view_item_allocation_header,
 * giving each DemandAllocationViewHolder the listener passed to the constructor so that row
 * actions are reported to the caller.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;
import com.rentera.seed.viewholder.DemandAllocationViewHolder;

public class DemandAllocationRecyclerAdapter extends BaseRecyclerAdapter<DemandAllocationViewHolder, RSAllocationHeaderVO> {

    private CallBackListener<RSAllocationHeaderVO> callBackListener;

    public DemandAllocationRecyclerAdapter(Context mContext, CallBackListener<RSAllocationHeaderVO> callBackListener) {
        super(mContext);

        this.callBackListener = callBackListener;
    }

    @NonNull
    @Override
    public DemandAllocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, so it takes the list's layout
        // params while RecyclerView adds it itself.
        @SuppressLint("InflateParams") View view = mLayoutInflater
                .inflate(R.layout.view_item_allocation_header, parent, false);
        return new DemandAllocationViewHolder(view, callBackListener);
    }
}
