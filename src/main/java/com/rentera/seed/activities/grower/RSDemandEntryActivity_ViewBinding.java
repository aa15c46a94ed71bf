/*
 * Connects RSDemandEntryActivity's annotated fields to the views with matching ids under a source
 * view. Clicks on the four selection fields and on the save and next buttons are routed to the
 * activity's handler methods. The one-argument constructor searches the window's decor view.
 * unbind reverses all of this: it nulls every bound field and detaches each stored listener, and
 * it can run only once.
 */
package com.rentera.seed.activities.grower;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMAutoCompleteTextView;
import com.rentera.seed.components.mmfont.views.MMTextView;

/**
 * Each stored view is one that has a click listener, kept so unbind can clear that listener.
 */
public class RSDemandEntryActivity_ViewBinding implements Unbinder {
  private RSDemandEntryActivity target;

  private View view7f090223;

  private View view7f090222;

  private View view7f0901d1;

  private View view7f09021d;

  private View view7f090068;

  private View view7f090066;

  public RSDemandEntryActivity_ViewBinding(RSDemandEntryActivity target) {
    // Uses the activity's whole window as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RSDemandEntryActivity_ViewBinding(final RSDemandEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.llGrower = Utils.findRequiredViewAsType(source, R.id.ll_grower, "field 'llGrower'", LinearLayout.class);
    target.llCrop = Utils.findRequiredViewAsType(source, R.id.ll_crop, "field 'llCrop'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MMAutoCompleteTextView.class);
    target.etOrgType = Utils.findRequiredViewAsType(source, R.id.et_org_type, "field 'etOrgType'", MMAutoCompleteTextView.class);
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", MMAutoCompleteTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MMAutoCompleteTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", MMAutoCompleteTextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", MMAutoCompleteTextView.class);
    target.etTownship = Utils.findRequiredViewAsType(source, R.id.et_township, "field 'etTownship'", MMAutoCompleteTextView.class);
    // Views that have a click handler are found, cast and stored, then given a
    // DebouncingOnClickListener. That listener ignores clicks that come too soon after the
    // previous one.
    view = Utils.findRequiredView(source, R.id.tv_village_tract, "field 'tvVillageTract' and method 'onVillageTractClick'");
    target.tvVillageTract = Utils.castView(view, R.id.tv_village_tract, "field 'tvVillageTract'", MMTextView.class);
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVillageTractClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_village, "field 'tvVillage' and method 'onVillageClick'");
    target.tvVillage = Utils.castView(view, R.id.tv_village, "field 'tvVillage'", MMTextView.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVillageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop, "field 'tvCrop' and method 'onCropClick'");
    target.tvCrop = Utils.castView(view, R.id.tv_crop, "field 'tvCrop'", MMTextView.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_variety, "field 'tvVariety' and method 'onVarietyClick'");
    target.tvVariety = Utils.castView(view, R.id.tv_variety, "field 'tvVariety'", MMTextView.class);
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVarietyClick();
      }
    });
    target.etPlanAcres = Utils.findRequiredViewAsType(source, R.id.et_plan_acres, "field 'etPlanAcres'", MMAutoCompleteTextView.class);
    target.etTotalBasketQty = Utils.findRequiredViewAsType(source, R.id.et_total_basket_qty, "field 'etTotalBasketQty'", MMAutoCompleteTextView.class);
    target.demandInfoTitle = Utils.findRequiredViewAsType(source, R.id.demand_info_title, "field 'demandInfoTitle'", MMTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // btn_next has a handler but no field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    RSDemandEntryActivity target = this.target;
    // target is nulled at the start, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.llGrower = null;
    target.llCrop = null;
    target.etName = null;
    target.etOrgType = null;
    target.etOrgName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCity = null;
    target.etTownship = null;
    target.tvVillageTract = null;
    target.tvVillage = null;
    target.tvCrop = null;
    target.tvVariety = null;
    target.etPlanAcres = null;
    target.etTotalBasketQty = null;
    target.demandInfoTitle = null;
    target.btnSave = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
