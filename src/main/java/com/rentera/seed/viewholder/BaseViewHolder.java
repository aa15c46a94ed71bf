package com.rentera.seed.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row holding one item, mData. Its views are bound through ButterKnife, and a tap on the row
 * goes to onClick.
 */
public abstract class BaseViewHolder<W> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected W mData;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void setData(W data) {
        mData = data;
    }

    /**
     * Shows mData in the row's views.
     */
    public abstract void bind(Context context);
}
