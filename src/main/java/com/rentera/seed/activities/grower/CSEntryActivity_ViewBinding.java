/*
 * Binds the entry screen's views into CSEntryActivity by id and routes taps on crop, season,
 * variety, save and cancel to the activity's handlers. Each of those five views gets a debouncing
 * click listener and is also stored here, so unbind can remove the listener later. The total
 * basket field is bound without a listener. unbind clears every bound field and listener, and it
 * may run only once.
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

/** CS Seed Entry Screen bind Activity  */
public class CSEntryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CSEntryActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; the target's fields
   * alone would not be enough, because unbind nulls them first.
   */
  private View cropClickView;

  private View seasonClickView;

  private View varietyClickView;

  private View saveClickView;

  private View cancelClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the activity's
   * whole layout.
   */
  public CSEntryActivity_ViewBinding(CSEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field and method text if the id is absent from the layout.
   * One view serves both as the stored field and as the click source.
   */
  public CSEntryActivity_ViewBinding(final CSEntryActivity target, View source) {
    this.target = target;
    View view;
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
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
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
    // Bound only as a field; no click handler is attached, so it has no stored view to clean up.
    target.etTotalBasket = Utils.findRequiredViewAsType(source, R.id.et_total_basket, "field 'etTotalBasket'", MMAutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    CSEntryActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCrop = null;
    target.tvSeason = null;
    target.tvVariety = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.etTotalBasket = null;

    // Listeners are removed after the fields are nulled, using the views held here, so the views
    // no longer call back into the released activity.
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
