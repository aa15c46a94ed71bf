/*
 * Assigns CSEntryFragment's six view fields by id and sends clicks on the two date views to
 * onClickFromDate and onClickToDate through debouncing listeners. unbind clears the fields and
 * removes those listeners.
 */
package com.rentera.seed.fragments.grower;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class CSEntryFragment_ViewBinding implements Unbinder {
    private CSEntryFragment target;

    /**
     * Holds the from-date view so unbind can remove its click listener.
     */
    private View view7f0900c1;

    /**
     * Holds the to-date view for the same reason.
     */
    private View view7f0901bd;

    public CSEntryFragment_ViewBinding(final CSEntryFragment target, View source) {
        this.target = target;

        View view;
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvCSEntry = Utils.findRequiredViewAsType(source, R.id.rv_cs_entry, "field 'rvCSEntry'", SmartRecyclerView.class);
        // The view is found untyped and then cast, because the same view serves both as a field
        // and as the source of a click method.
        view = Utils.findRequiredView(source, R.id.from_date, "field 'fromDate' and method 'onClickFromDate'");
        target.fromDate = Utils.castView(view, R.id.from_date, "field 'fromDate'", MMTextView.class);
        view7f0900c1 = view;
        // The debouncing listener filters rapid repeated clicks before calling into the fragment.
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
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CSEntryFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyViewPod = null;
        target.swipeRefreshLayout = null;
        target.rvCSEntry = null;
        target.fromDate = null;
        target.toDate = null;
        target.llView = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // click handlers.
        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
    }
}
