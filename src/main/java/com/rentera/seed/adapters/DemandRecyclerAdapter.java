/*
 * Builds RecyclerView rows for DemandHeaderVO items from view_item_demand, passing the
 * constructor's listener into each DemandViewHolder so that a row can report its header back.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.viewholder.DemandViewHolder;

public class DemandRecyclerAdapter extends BaseRecyclerAdapter<DemandViewHolder,DemandHeaderVO> {

    /**
     * The single listener handed to every holder created in onCreateViewHolder.
     */
    private CallBackListener<DemandHeaderVO> callBackListener;

    public DemandRecyclerAdapter(Context mContext, CallBackListener<DemandHeaderVO> callBackListener) {
        super(mContext);

        this.callBackListener = callBackListener;
    }

    @NonNull
    @Override
    public DemandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = mLayoutInflater
                .inflate(R.layout.view_item_demand, parent, false);
        return new DemandViewHolder(view, callBackListener);
    }
}
