/*
 * Wires a CompanyListViewHolder to its row views with ButterKnife. The constructor looks up each
 * required view in source and stores it on the holder, then attaches a debounced click listener to
 * the order button that calls onTapDoOrder. unbind reverses this by clearing the holder's fields
 * and the button's listener, and it may run only once.
 */
package com.rentera.seed.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMButton;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class CompanyListRecyclerAdapter$CompanyListViewHolder_ViewBinding implements Unbinder {
  private CompanyListRecyclerAdapter.CompanyListViewHolder target;

  /**
   * Keeps the order button so that unbind can still detach its click listener after the holder's
   * field has been cleared.
   */
  private View view7f090061;

  public CompanyListRecyclerAdapter$CompanyListViewHolder_ViewBinding(
      final CompanyListRecyclerAdapter.CompanyListViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than at first use.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvCompanyQty = Utils.findRequiredViewAsType(source, R.id.tv_company_qty, "field 'tvCompanyQty'", MMTextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", MMTextView.class);
    target.tvGrowerName = Utils.findRequiredViewAsType(source, R.id.tv_grower_name, "field 'tvGrowerName'", MMTextView.class);
    target.tvGrowerVariety = Utils.findRequiredViewAsType(source, R.id.tv_grower_variety, "field 'tvGrowerVariety'", MMTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_do_order, "field 'btnDoOrder' and method 'onTapDoOrder'");
    target.btnDoOrder = Utils.castView(view, R.id.btn_do_order, "field 'btnDoOrder'", MMButton.class);
    view7f090061 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so
    // quick repeated taps do not call onTapDoOrder several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapDoOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListRecyclerAdapter.CompanyListViewHolder target = this.target;
    // A second unbind fails fast because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompany = null;
    target.tvCompanyQty = null;
    target.tvCompanyAddress = null;
    target.tvGrowerName = null;
    target.tvGrowerVariety = null;
    target.btnDoOrder = null;

    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
