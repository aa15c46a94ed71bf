/*
 * Wires a CSEntryViewHolder to its row layout. The constructor finds the five text views by id and
 * assigns them to the holder, then attaches click listeners to the delete and edit buttons that
 * call onDeleteEntry and onEditEntry. The button views are kept here, not in the holder, so unbind
 * can later detach their listeners.
 */
package com.rentera.seed.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class CSEntryViewHolder_ViewBinding implements Unbinder {
  private CSEntryViewHolder target;

  private View btnEntryDeleteView;

  private View btnEntryEditView;

  /**
   * target is final so the anonymous listeners can still call into the holder after the
   * constructor returns.
   */
  public CSEntryViewHolder_ViewBinding(final CSEntryViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvEntryNo = Utils.findRequiredViewAsType(source, R.id.tv_entry_no_value, "field 'tvEntryNo'", MMTextView.class);
    target.tvCrop = Utils.findRequiredViewAsType(source, R.id.tv_crop_value, "field 'tvCrop'", MMTextView.class);
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety_value, "field 'tvVariety'", MMTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'tvQuantity'", MMTextView.class);
    target.tvEntryDate = Utils.findRequiredViewAsType(source, R.id.tv_entry_date_value, "field 'tvEntryDate'", MMTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_entry_delete, "method 'onDeleteEntry'");
    btnEntryDeleteView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so a fast double tap reaches onDeleteEntry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entry_edit, "method 'onEditEntry'");
    btnEntryEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEntry();
      }
    });
  }

  @Override
  public void unbind() {
    CSEntryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntryNo = null;
    target.tvCrop = null;
    target.tvVariety = null;
    target.tvQuantity = null;
    target.tvEntryDate = null;

    // Removing the listeners stops a tap on a row still on screen from reaching a holder whose
    // fields are now null.
    btnEntryDeleteView.setOnClickListener(null);
    btnEntryDeleteView = null;
    btnEntryEditView.setOnClickListener(null);
    btnEntryEditView = null;
  }
}
