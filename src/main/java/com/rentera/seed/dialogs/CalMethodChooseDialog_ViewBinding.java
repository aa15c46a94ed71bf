/*
 * Looks up the english and myanmar layouts in the dialog's view, assigns them to the dialog's
 * fields and makes a tap on each call the matching handler. The views are kept here so unbind can
 * remove the listeners and clear the fields. unbind may run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.rentera.seed.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;

public class CalMethodChooseDialog_ViewBinding implements Unbinder {
  private CalMethodChooseDialog target;

  private View englishView;

  private View myanmarView;

  @UiThread
  public CalMethodChooseDialog_ViewBinding(final CalMethodChooseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.english, "field 'english' and method 'onTapEnglish'");
    target.english = Utils.castView(view, R.id.english, "field 'english'", RelativeLayout.class);
    englishView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTapEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.myanmar, "field 'myanmar' and method 'onTapMyanmar'");
    target.myanmar = Utils.castView(view, R.id.myanmar, "field 'myanmar'", RelativeLayout.class);
    myanmarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTapMyanmar();
      }
    });
  }

  @Override
  public void unbind() {
    CalMethodChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of touching released
    // views.
    this.target = null;

    target.english = null;
    target.myanmar = null;

    englishView.setOnClickListener(null);
    englishView = null;
    myanmarView.setOnClickListener(null);
    myanmarView = null;
  }
}
