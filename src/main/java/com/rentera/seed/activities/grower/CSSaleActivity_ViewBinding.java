/*
 * Binds the sale screen's views into CSSaleActivity by id and routes taps on crop, season,
 * variety, save and cancel to its handlers through debouncing listeners. The five text inputs are
 * bound as plain fields. The five clickable views are also kept here, so unbind can detach their
 * listeners after it nulls every field in the activity. unbind may run once; a second call throws.
 */
package com.rentera.seed.activities.grower;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMAutoCompleteTextView;
import com.rentera.seed.components.mmfont.views.MMTextView;

/** CS Seed Sale Screen bind Activity  */
public class CSSaleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind, which is how a repeated unbind is rejected.
   */
  private CSSaleActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity's own fields have been
   * cleared.
   */
  private View cropClickView;

  private View seasonClickView;

  private View varietyClickView;

  private View saveClickView;

  private View cancelClickView;

  /**
   * Searches the whole window's decor view, so any id in the activity layout can be found.
   */
  public CSSaleActivity_ViewBinding(CSSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted field or method text when its id is missing from
   * the layout, so the layout must contain all ten ids.
   */
  public CSSaleActivity_ViewBinding(final CSSaleActivity target, View source) {
    this.target = target;
    View view;
    // The input fields get no listener, so no view reference is stored for them.
    target.edCustomerName = Utils.findRequiredViewAsType(source, R.id.ed_customer_name, "field 'edCustomerName'", MMAutoCompleteTextView.class);
    target.edCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ed_customer_phone, "field 'edCustomerPhone'", MMAutoCompleteTextView.class);
    target.edCustomerAddress = Utils.findRequiredViewAsType(source, R.id.ed_customer_address, "field 'edCustomerAddress'", MMAutoCompleteTextView.class);
    target.edSaleBasket = Utils.findRequiredViewAsType(source, R.id.ed_sale_basket, "field 'edSaleBasket'", MMAutoCompleteTextView.class);
    target.edSaleAmount = Utils.findRequiredViewAsType(source, R.id.ed_sale_amount, "field 'edSaleAmount'", MMAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_crop, "field 'tvCrop' and method 'onCropClick'");
    target.tvCrop = Utils.castView(view, R.id.tv_crop, "field 'tvCrop'", MMTextView.class);
    cropClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropClick();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onSeasonClick'");
    target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", MMTextView.class);
    seasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeasonClick();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_variety, "field 'tvVariety' and method 'onVarietyClick'");
    target.tvVariety = Utils.castView(view, R.id.tv_variety, "field 'tvVariety'", MMTextView.class);
    varietyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVarietyClick();
      }
    });
    // Save taps go to onTapBtnSave, which checks the network and runs validation before any sale
    // is sent.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onTapBtnSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapBtnSave();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CSSaleActivity target = this.target;
    // Rejects a second call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references when the screen is torn down.
    target.edCustomerName = null;
    target.edCustomerPhone = null;
    target.edCustomerAddress = null;
    target.edSaleBasket = null;
    target.edSaleAmount = null;
    target.tvCrop = null;
    target.tvSeason = null;
    target.tvVariety = null;
    target.btnSave = null;
    target.btnCancel = null;

    // Detaching each listener stops later taps from reaching the released activity; the stored
    // views are then dropped too.
    cropClickView.setOnClickListener(null);
    cropClickView = null;
    seasonClickView.setOnClickListener(null);
    seasonClickView = null;
    varietyClickView.setOnClickListener(null);
    varietyClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
