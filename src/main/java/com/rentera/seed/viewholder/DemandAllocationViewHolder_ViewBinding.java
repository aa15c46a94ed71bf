/*
 * Attaches a DemandAllocationViewHolder to its row. Three text views are found by id, and the view
 * button is both stored in the holder's btnView field and given a listener that calls
 * onTapAllocation. unbind nulls all four fields and removes the button listener, and it can run
 * only once.
 */
package com.rentera.seed.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMButton;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class DemandAllocationViewHolder_ViewBinding implements Unbinder {
  private DemandAllocationViewHolder target;

  private View allocationViewButton;

  public DemandAllocationViewHolder_ViewBinding(final DemandAllocationViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season_value, "field 'tvSeason'", MMTextView.class);
    target.tvAllocationDate = Utils.findRequiredViewAsType(source, R.id.tv_allocation_date_value, "field 'tvAllocationDate'", MMTextView.class);
    target.tvTotalBasket = Utils.findRequiredViewAsType(source, R.id.tv_total_basket_value, "field 'tvTotalBasket'", MMTextView.class);
    // One lookup serves both the field and the click method, so its error description names both.
    view = Utils.findRequiredView(source, R.id.btn_allocation_view, "field 'btnView' and method 'onTapAllocation'");
    // castView checks that the found view is an MMButton before assigning it; a view of another
    // class makes binding fail.
    target.btnView = Utils.castView(view, R.id.btn_allocation_view, "field 'btnView'", MMButton.class);
    allocationViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapAllocation();
      }
    });
  }

  @Override
  public void unbind() {
    DemandAllocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeason = null;
    target.tvAllocationDate = null;
    target.tvTotalBasket = null;
    target.btnView = null;

    // Detaching the listener keeps a later tap from calling onTapAllocation on a holder whose
    // views were cleared.
    allocationViewButton.setOnClickListener(null);
    allocationViewButton = null;
  }
}
