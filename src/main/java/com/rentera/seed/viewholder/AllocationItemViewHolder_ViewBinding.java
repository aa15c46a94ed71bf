/*
 * Connects an AllocationItemViewHolder to its row layout. The constructor looks up the five text
 * views by id in the given source view and stores them in the holder's fields, and unbind clears
 * those fields again. Each of the two is meant to run once, constructor first; a second unbind
 * throws because the target reference is already null.
 */
package com.rentera.seed.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class AllocationItemViewHolder_ViewBinding implements Unbinder {
  private AllocationItemViewHolder target;

  public AllocationItemViewHolder_ViewBinding(AllocationItemViewHolder target, View source) {
    this.target = target;

    target.tvVarietyName = Utils.findRequiredViewAsType(source, R.id.tv_variety_name_value, "field 'tvVarietyName'", MMTextView.class);
    target.tvSeasonName = Utils.findRequiredViewAsType(source, R.id.tv_season_name_value, "field 'tvSeasonName'", MMTextView.class);
    target.tvCropName = Utils.findRequiredViewAsType(source, R.id.tv_crop_name_value, "field 'tvCropName'", MMTextView.class);
    target.totalAllocationBasketQty = Utils.findRequiredViewAsType(source, R.id.tv_allocation_basket_qty_value, "field 'totalAllocationBasketQty'", MMTextView.class);
    target.tvSeedClass = Utils.findRequiredViewAsType(source, R.id.tv_seed_class_value, "field 'tvSeedClass'", MMTextView.class);
  }

  @Override
  public void unbind() {
    AllocationItemViewHolder target = this.target;
    // A null target marks that unbind already ran, so a repeat call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVarietyName = null;
    target.tvSeasonName = null;
    target.tvCropName = null;
    target.totalAllocationBasketQty = null;
    target.tvSeedClass = null;
  }
}
