/*
 * Binds a CSSaleViewHolder to its row views. Six value views are looked up by id, five as TextView
 * and the sale date as MMTextView, and the edit and delete buttons get listeners that call
 * onTapEdit and onTapDelete. Only the button views are kept locally, because unbind needs them to
 * detach those listeners after it nulls the holder's fields.
 */
package com.rentera.seed.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class CSSaleViewHolder_ViewBinding implements Unbinder {
  private CSSaleViewHolder target;

  private View btnEditView;

  private View btnDeleteView;

  public CSSaleViewHolder_ViewBinding(final CSSaleViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvSaleNo = Utils.findRequiredViewAsType(source, R.id.tv_sale_no_value, "field 'tvSaleNo'", TextView.class);
    target.tvCrop = Utils.findRequiredViewAsType(source, R.id.tv_crop_value, "field 'tvCrop'", TextView.class);
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety_value, "field 'tvVariety'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_value, "field 'tvCustomerName'", TextView.class);
    target.tvSaleBasket = Utils.findRequiredViewAsType(source, R.id.tv_sale_basket_value, "field 'tvSaleBasket'", TextView.class);
    // The requested class has to match the field's declared type; a view of another class makes
    // the lookup fail.
    target.tvSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_sale_date_value, "field 'tvSaleDate'", MMTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onTapEdit'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapEdit();
      }
    });
    // The same local variable is reused for the second button; btnEditView already holds the
    // first, so that reference is not lost.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onTapDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapDelete();
      }
    });
  }

  @Override
  public void unbind() {
    CSSaleViewHolder target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleNo = null;
    target.tvCrop = null;
    target.tvVariety = null;
    target.tvCustomerName = null;
    target.tvSaleBasket = null;
    target.tvSaleDate = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
