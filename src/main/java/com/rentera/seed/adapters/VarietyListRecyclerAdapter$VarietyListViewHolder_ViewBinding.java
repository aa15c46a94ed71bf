/*
 * Attaches the variety row holder's tvView to the R.id.tv_view view inside the row when
 * constructed, and clears that field on unbind, after which the binding no longer holds the
 * holder.
 */
package com.rentera.seed.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class VarietyListRecyclerAdapter$VarietyListViewHolder_ViewBinding implements Unbinder {
  private VarietyListRecyclerAdapter.VarietyListViewHolder target;

  public VarietyListRecyclerAdapter$VarietyListViewHolder_ViewBinding(
      VarietyListRecyclerAdapter.VarietyListViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view is not an MMTextView.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", MMTextView.class);
  }

  @Override
  public void unbind() {
    VarietyListRecyclerAdapter.VarietyListViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
  }
}
