/*
 * Builds RecyclerView rows for CSSaleVO items from view_item_cs_sale; each CSSaleViewHolder
 * receives both the listener and the AppModel passed to the constructor, so all rows share one
 * listener and one model instance.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.viewholder.CSSaleViewHolder;

public class CSSaleRecyclerAdapter extends BaseRecyclerAdapter<CSSaleViewHolder, CSSaleVO> {

    private CallBackListener<CSSaleVO> mCallBackListener;
    /**
     * The adapter does not use this itself; it only forwards it to each holder in
     * onCreateViewHolder.
     */
    private AppModel mAppModel;

    public CSSaleRecyclerAdapter(Context mContext, CallBackListener<CSSaleVO> callBackListener, AppModel mAppModel) {
        super(mContext);
        this.mAppModel = mAppModel;
        this.mCallBackListener = callBackListener;
    }

    @NonNull
    @Override
    public CSSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.view_item_cs_sale, parent, false);
        return new CSSaleViewHolder(view, mCallBackListener, mAppModel);
    }
}
