/*
 * Links CompanyListActivity's three annotated view fields to their views by ID, and clears them
 * later. The constructor without a view searches the activity window's decor view. Each lookup
 * throws, naming the field in its message, if the ID is missing or the view has another type.
 * unbind nulls the fields and may run only once.
 */
package com.rentera.seed.activities.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class CompanyListActivity_ViewBinding implements Unbinder {
    private CompanyListActivity target;

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
        target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", SmartRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind finds null and throws.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.emptyViewPod = null;
        target.rvCompany = null;
    }
}
