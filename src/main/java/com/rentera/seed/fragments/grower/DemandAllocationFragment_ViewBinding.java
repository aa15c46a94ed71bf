/*
 * Connects DemandAllocationFragment's annotated fields to views found by id in the inflated layout
 * and routes clicks on the two date views to the fragment's date handlers. The constructor
 * performs every lookup, so the returned Unbinder is ready once it exists. unbind clears the
 * fields and listeners and can run only once. The fragment keeps this object and calls unbind from
 * onDestroyView.
 */
package com.rentera.seed.fragments.grower;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class DemandAllocationFragment_ViewBinding implements Unbinder {
    private DemandAllocationFragment target;

    /**
     * Kept so unbind can detach the from-date click listener.
     */
    private View view7f0900c1;

    /**
     * Kept so unbind can detach the to-date click listener.
     */
    private View view7f0901bd;

    public DemandAllocationFragment_ViewBinding(final DemandAllocationFragment target, View source) {
        this.target = target;

        View view;
        // The list uses its own id here, while the empty view and refresh layout ids match those
        // used by the sale list.
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_demand_allocation, "field 'rvView'", SmartRecyclerView.class);
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.from_date, "field 'fromDate' and method 'onClickFromDate'");
        target.fromDate = Utils.castView(view, R.id.from_date, "field 'fromDate'", MMTextView.class);
        view7f0900c1 = view;
        // Debouncing drops quick repeat taps, so a double tap opens one calendar dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFromDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'onClickToDate'");
        target.toDate = Utils.castView(view, R.id.to_date, "field 'toDate'", MMTextView.class);
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToDate();
            }
        });
    }

    @Override
    public void unbind() {
        DemandAllocationFragment target = this.target;
        // Fails loudly on a second call instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        target.rvView = null;
        target.emptyViewPod = null;
        target.swipeRefreshLayout = null;
        target.fromDate = null;
        target.toDate = null;

        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
    }
}
