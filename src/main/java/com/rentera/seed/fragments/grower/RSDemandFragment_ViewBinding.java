/*
 * Connects RSDemandFragment's two buttons and its frame to the inflated layout for ButterKnife,
 * and routes the buttons' clicks to onDemandClick and onDOA_AllocationClick. Each button is looked
 * up, cast and stored both on the fragment and in a field here, so unbind can still reach it to
 * detach its listener after the fragment's fields are cleared.
 */
package com.rentera.seed.fragments.grower;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;

public class RSDemandFragment_ViewBinding implements Unbinder {
  private RSDemandFragment target;

  private View btnDemandView;
  private View btnDOAAllocationView;

  public RSDemandFragment_ViewBinding(final RSDemandFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDemand, "field 'btnDemand' and method 'onDemandClick'");
    target.btnDemand = Utils.castView(view, R.id.btnDemand, "field 'btnDemand'", Button.class);
    btnDemandView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDOA_Allocation, "field 'btnDOA_Allocation' and method 'onDOA_AllocationClick'");
    target.btnDOA_Allocation = Utils.castView(view, R.id.btnDOA_Allocation, "field 'btnDOA_Allocation'", Button.class);
    btnDOAAllocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDOA_AllocationClick();
      }
    });
    // The frame takes no clicks, so a typed lookup is enough.
    target.flDemand = Utils.findRequiredViewAsType(source, R.id.fl_rs_demand, "field 'flDemand'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RSDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDemand = null;
    target.btnDOA_Allocation = null;
    target.flDemand = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbind.
    btnDemandView.setOnClickListener(null);
    btnDemandView = null;
    btnDOAAllocationView.setOnClickListener(null);
    btnDOAAllocationView = null;
  }
}
