/*
 * Looks up the crop row's text view and circular image view in source and stores them on a
 * CropListViewHolder; unbind clears both fields and the saved target, and throws if called a
 * second time.
 */
package com.rentera.seed.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.CircularImageView;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class CropListRecyclerAdapter$CropListViewHolder_ViewBinding implements Unbinder {
  private CropListRecyclerAdapter.CropListViewHolder target;

  public CropListRecyclerAdapter$CropListViewHolder_ViewBinding(
      CropListRecyclerAdapter.CropListViewHolder target, View source) {
    this.target = target;

    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", MMTextView.class);
    // The field is named imageView, but the view must be a CircularImageView or the lookup throws.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_crop, "field 'imageView'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropListRecyclerAdapter.CropListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
    target.imageView = null;
  }
}
