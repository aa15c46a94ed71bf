/*
 * Supplies RecyclerView rows for AllocationItemJoin records: each row inflates
 * view_item_allocation_item and is wrapped in an AllocationItemViewHolder, while list storage and
 * binding are left to BaseRecyclerAdapter.
 */
package com.rentera.seed.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.seed.R;
import com.rentera.seed.data.relation.AllocationItemJoin;
import com.rentera.seed.viewholder.AllocationItemViewHolder;

public class AllocationItemRecyclerAdapter extends BaseRecyclerAdapter<AllocationItemViewHolder, AllocationItemJoin> {

    public AllocationItemRecyclerAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public AllocationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the view itself.
        @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.view_item_allocation_item, parent, false);
        return new AllocationItemViewHolder(view);
    }
}
