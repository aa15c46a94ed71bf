/*
 * Connects the season row holder's tvView field to the R.id.tv_view view inside the row when
 * constructed, and sets it back to null on unbind, after which the binding no longer holds the
 * holder.
 */
package com.rentera.seed.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class SeasonListRecyclerAdapter$SeasonListViewHolder_ViewBinding implements Unbinder {
  private SeasonListRecyclerAdapter.SeasonListViewHolder target;

  public SeasonListRecyclerAdapter$SeasonListViewHolder_ViewBinding(SeasonListRecyclerAdapter.SeasonListViewHolder target,
      View source) {
    this.target = target;

    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", MMTextView.class);
  }

  @Override
  public void unbind() {
    SeasonListRecyclerAdapter.SeasonListViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
  }
}
