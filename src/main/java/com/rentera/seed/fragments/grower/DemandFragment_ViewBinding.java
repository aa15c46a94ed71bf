/*
 * Connects DemandFragment's four view fields to an inflated layout for ButterKnife, and clears
 * them again on unbind.
 */
package com.rentera.seed.fragments.grower;

import android.view.View;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  public DemandFragment_ViewBinding(DemandFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if source lacks the id or the view has another
    // type, so a layout missing any of these ids cannot be bound.
    target.rvRsDemand = Utils.findRequiredViewAsType(source, R.id.rv_rs_demand, "field 'rvRsDemand'", SmartRecyclerView.class);
    target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.sp_year, "field 'spinnerYear'", Spinner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DemandFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRsDemand = null;
    target.emptyViewPod = null;
    target.spinnerYear = null;
    target.swipeRefreshLayout = null;
  }
}
