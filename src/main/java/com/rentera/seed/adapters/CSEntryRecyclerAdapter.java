/*
 * Builds RecyclerView rows for CSEntryVO items from view_item_cs_entry, handing each new
 * CSEntryViewHolder the callback given at construction so that row events reach the caller.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.viewholder.CSEntryViewHolder;

public class CSEntryRecyclerAdapter extends BaseRecyclerAdapter<CSEntryViewHolder, CSEntryVO> {

    /**
     * One listener is shared by every holder this adapter creates; it is set once in the
     * constructor and passed on unchanged.
     */
    private CallBackListener<CSEntryVO> callback;

    public CSEntryRecyclerAdapter(Context mContext, CallBackListener<CSEntryVO> callback) {
        super(mContext);
        this.callback = callback;
    }

    @NonNull
    @Override
    public CSEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.view_item_cs_entry, parent, false);
        return new CSEntryViewHolder(view, callback);
    }
}
