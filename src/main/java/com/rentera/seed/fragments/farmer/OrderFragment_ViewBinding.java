/*
 * Connects OrderFragment to its layout: each bound field is looked up by id and cast to its
 * declared type, and the next and previous buttons are wired to onTapNextBtn and onTapPreviousBtn
 * through debouncing click listeners. The button views are kept so that unbind can detach their
 * listeners. unbind may run once; it nulls the fragment's fields and the kept views.
 */
package com.rentera.seed.fragments.farmer;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.badoualy.stepperindicator.StepperIndicator;
import com.rentera.seed.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * The next button's view, kept so unbind can remove its click listener.
   */
  private View view2131296358;

  /**
   * The previous button's view, kept for the same reason.
   */
  private View view2131296359;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.orderMainLayout = Utils.findRequiredViewAsType(source, R.id.order_main_layout, "field 'orderMainLayout'", RelativeLayout.class);
    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onTapNextBtn'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131296358 = view;
    // A debouncing listener drops repeated taps that arrive close together, so one quick double
    // tap does not run onTapNextBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapNextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onTapPreviousBtn'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapPreviousBtn();
      }
    });
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", StepperIndicator.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMainLayout = null;
    target.mBtnNext = null;
    target.mBtnPrevious = null;
    target.mPageIndicator = null;
    target.cardView = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
