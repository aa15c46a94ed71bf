package com.rentera.seed.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.seed.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of type W: each row's holder gets its item, then binds it. Subclasses
 * create the holders from mLayoutInflater.
 */
public abstract class BaseRecyclerAdapter<T extends BaseViewHolder<W>, W> extends RecyclerView.Adapter<T> {

    protected List<W> mData;
    protected LayoutInflater mLayoutInflater;
    private Context mContext;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        holder.setData(mData.get(position));
        holder.bind(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows; null clears the list.
     */
    public void setNewData(List<W> newData) {
        mData = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }
}
