/*
 * Wires DemandViewHolder's fields to views in the row layout and routes the two buttons' clicks to
 * its handler methods; unbind undoes the wiring. The constructor looks up each view by id and
 * throws if one is missing or of the wrong type. Both button views are kept in fields so unbind
 * can remove their listeners later. unbind may run only once, because a second call finds target
 * already cleared and throws.
 */
package com.rentera.seed.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class DemandViewHolder_ViewBinding implements Unbinder {
  private DemandViewHolder target;

  private View btnDeleteView;
  private View btnViewView;

  public DemandViewHolder_ViewBinding(final DemandViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvDemandYear = Utils.findRequiredViewAsType(source, R.id.tv_demand_year_value, "field 'tvDemandYear'", TextView.class);
    target.tvDemandSeed = Utils.findRequiredViewAsType(source, R.id.tv_demand_seed_value, "field 'tvDemandSeed'", TextView.class);
    target.tvDemandSeason = Utils.findRequiredViewAsType(source, R.id.tv_demand_season_value, "field 'tvDemandSeason'", TextView.class);
    target.tvDemandBasket = Utils.findRequiredViewAsType(source, R.id.tv_demand_basket_value, "field 'tvDemandBasket'", TextView.class);
    // The button is first found as a plain View so the same reference can take the click listener
    // and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_demand_delete, "field 'btnDelete' and method 'onDemandDelete'");
    target.btnDelete = Utils.castView(view, R.id.btn_demand_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not run
    // onDemandDelete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_demand_view, "field 'btnView' and method 'onDemandView'");
    target.btnView = Utils.castView(view, R.id.btn_demand_view, "field 'btnView'", Button.class);
    btnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandView();
      }
    });
    target.tvDemandVarietyValue = Utils.findRequiredViewAsType(source, R.id.tv_demand_variety_value, "field 'tvDemandVarietyValue'", MMTextView.class);
    target.tvCropName = Utils.findRequiredViewAsType(source, R.id.tv_crop_name_value, "field 'tvCropName'", MMTextView.class);
  }

  @Override
  public void unbind() {
    DemandViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDemandYear = null;
    target.tvDemandSeed = null;
    target.tvDemandSeason = null;
    target.tvDemandBasket = null;
    target.btnDelete = null;
    target.btnView = null;
    target.tvDemandVarietyValue = null;
    target.tvCropName = null;

    // Removing the listeners drops the anonymous classes, which still hold the holder through the
    // captured target.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnViewView.setOnClickListener(null);
    btnViewView = null;
  }
}
