/*
 * Assigns VarietyListFragment's four view fields from the inflated layout by id, and sets them
 * back to null on unbind.
 */
package com.rentera.seed.fragments.farmer;

import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class VarietyListFragment_ViewBinding implements Unbinder {
    private VarietyListFragment target;

    public VarietyListFragment_ViewBinding(VarietyListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in the error message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", SmartRecyclerView.class);
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
        target.searchVariety = Utils.findRequiredViewAsType(source, R.id.search_variety, "field 'searchVariety'", EditText.class);
    }

    @Override
    public void unbind() {
        VarietyListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind.
        target.swipeRefreshLayout = null;
        target.rvView = null;
        target.emptyViewPod = null;
        target.searchVariety = null;
    }
}
