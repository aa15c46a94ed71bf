/*
 * Connects PasscodeLoginActivity's button and producer-number field to its layout views and
 * removes them on unbind. The constructor finds btn_login, stores it and attaches a debounced
 * listener that calls onTapLogin, then binds the edit text. unbind clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.rentera.seed.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMEditText;

public class PasscodeLoginActivity_ViewBinding implements Unbinder {
  private PasscodeLoginActivity target;

  private View btnLoginView;

  public PasscodeLoginActivity_ViewBinding(PasscodeLoginActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PasscodeLoginActivity_ViewBinding(final PasscodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with a message naming the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onTapLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapLogin();
      }
    });
    // Bound after the button listener. Both lookups throw if their id is absent.
    target.edProducerNo = Utils.findRequiredViewAsType(source, R.id.ed_producer_no, "field 'edProducerNo'", MMEditText.class);
  }

  @Override
  public void unbind() {
    PasscodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.edProducerNo = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
