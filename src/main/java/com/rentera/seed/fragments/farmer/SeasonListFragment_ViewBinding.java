/*
 * Connects SeasonListFragment to its layout: the swipe refresh layout, the list, its empty view
 * and the search box are each looked up by id and cast to their field types. unbind nulls all four
 * fields and may run only once. No click listeners are attached, so there is nothing else to
 * detach.
 */
package com.rentera.seed.fragments.farmer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class SeasonListFragment_ViewBinding implements Unbinder {
  private SeasonListFragment target;

  @UiThread
  public SeasonListFragment_ViewBinding(SeasonListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", SmartRecyclerView.class);
    target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
    target.searchVariety = Utils.findRequiredViewAsType(source, R.id.search_variety, "field 'searchVariety'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvView = null;
    target.emptyViewPod = null;
    target.searchVariety = null;
  }
}
