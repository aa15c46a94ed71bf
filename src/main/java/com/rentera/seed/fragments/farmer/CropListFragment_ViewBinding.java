/*
 * Binds CropListFragment's four view fields to views found by id under the given root, and clears
 * them again on unbind.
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

public class CropListFragment_ViewBinding implements Unbinder {
  private CropListFragment target;

  @UiThread
  public CropListFragment_ViewBinding(CropListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name appears in that message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCrop = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvCrop'", SmartRecyclerView.class);
    target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
    target.searchVariety = Utils.findRequiredViewAsType(source, R.id.search_variety, "field 'searchVariety'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropListFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment drop its references to these views.
    target.swipeRefreshLayout = null;
    target.rvCrop = null;
    target.emptyViewPod = null;
    target.searchVariety = null;
  }
}
