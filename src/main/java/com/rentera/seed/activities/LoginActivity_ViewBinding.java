/*
 * Connects LoginActivity's annotated fields and click methods to the views in its layout, and
 * undoes this on unbind. The two-argument constructor looks up each view by id, casts it to the
 * field's type and stores it on the target, and attaches debounced click listeners that call
 * onVoicePlay, onFarmerClick and onSeedGrowerClick. It keeps each clicked view in its own field so
 * that unbind can clear the listeners. unbind nulls the target's fields and the listeners, and it
 * may run only once.
 */
package com.rentera.seed.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View tvPlayView;

  private View ivFramerView;

  private View ivSeedGrowerView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout. The message names the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onVoicePlay'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    tvPlayView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoicePlay();
      }
    });
    target.ivFarmerIndicator = Utils.findRequiredViewAsType(source, R.id.iv_farmer_indicator, "field 'ivFarmerIndicator'", ImageView.class);
    target.ivProducerIndicator = Utils.findRequiredViewAsType(source, R.id.iv_producer_indicator, "field 'ivProducerIndicator'", ImageView.class);
    target.tvMinistryName = Utils.findRequiredViewAsType(source, R.id.tv_ministry_name, "field 'tvMinistryName'", MMTextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", MMTextView.class);
    target.tvDepartmentName2 = Utils.findRequiredViewAsType(source, R.id.tv_department_name2, "field 'tvDepartmentName2'", MMTextView.class);
    target.tvFarmer = Utils.findRequiredViewAsType(source, R.id.tv_farmer, "field 'tvFarmer'", MMTextView.class);
    target.tvSeedGrower = Utils.findRequiredViewAsType(source, R.id.tv_seed_grower, "field 'tvSeedGrower'", MMTextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", MMTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_framer, "method 'onFarmerClick'");
    ivFramerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFarmerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seed_grower, "method 'onSeedGrowerClick'");
    ivSeedGrowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeedGrowerClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlay = null;
    target.ivFarmerIndicator = null;
    target.ivProducerIndicator = null;
    target.tvMinistryName = null;
    target.tvDepartmentName = null;
    target.tvDepartmentName2 = null;
    target.tvFarmer = null;
    target.tvSeedGrower = null;
    target.tvSystemName = null;

    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    ivFramerView.setOnClickListener(null);
    ivFramerView = null;
    ivSeedGrowerView.setOnClickListener(null);
    ivSeedGrowerView = null;
  }
}
