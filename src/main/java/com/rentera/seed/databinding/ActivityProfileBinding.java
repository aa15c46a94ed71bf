/*
 * Exposes the profile screen's views as public final fields and holds the single producerVO
 * variable that drives them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_profile, so callers get back the
 * concrete binding built for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead. Callers then hand a SeedProducerVO to
 * setProducerVO, which a subclass implements, and can read it back through getProducerVO.
 */
package com.rentera.seed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rentera.seed.R;
import com.rentera.seed.components.CircularImageView;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.SeedProducerVO;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Nine numbered text views (40 to 49, with no 43) and tvRegisterCardno receive producer text
   * when bindings run; every view field is final and set once in the constructor.
   */
  @NonNull
  public final MMTextView MMTextView40;

  @NonNull
  public final MMTextView MMTextView41;

  @NonNull
  public final MMTextView MMTextView42;

  @NonNull
  public final MMTextView MMTextView44;

  @NonNull
  public final MMTextView MMTextView45;

  @NonNull
  public final MMTextView MMTextView46;

  @NonNull
  public final MMTextView MMTextView47;

  @NonNull
  public final MMTextView MMTextView48;

  @NonNull
  public final MMTextView MMTextView49;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseBar;

  @NonNull
  public final CircularImageView ivProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MMTextView tvRegisterCardno;

  /**
   * Stays null until setProducerVO runs; the subclass reads it when rebinding, and getProducerVO
   * returns it unchanged.
   */
  @Bindable
  protected SeedProducerVO mProducerVO;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MMTextView MMTextView40, MMTextView MMTextView41, MMTextView MMTextView42,
      MMTextView MMTextView44, MMTextView MMTextView45, MMTextView MMTextView46,
      MMTextView MMTextView47, MMTextView MMTextView48, MMTextView MMTextView49, AppBarLayout appBar,
      CollapsingToolbarLayout collapseBar, CircularImageView ivProfile, Toolbar toolbar,
      MMTextView tvRegisterCardno) {
    // _localFieldCount is the number of observable objects the binding watches, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.MMTextView40 = MMTextView40;
    this.MMTextView41 = MMTextView41;
    this.MMTextView42 = MMTextView42;
    this.MMTextView44 = MMTextView44;
    this.MMTextView45 = MMTextView45;
    this.MMTextView46 = MMTextView46;
    this.MMTextView47 = MMTextView47;
    this.MMTextView48 = MMTextView48;
    this.MMTextView49 = MMTextView49;
    this.appBar = appBar;
    this.collapseBar = collapseBar;
    this.ivProfile = ivProfile;
    this.toolbar = toolbar;
    this.tvRegisterCardno = tvRegisterCardno;
  }

  public abstract void setProducerVO(@Nullable SeedProducerVO producerVO);

  @Nullable
  public SeedProducerVO getProducerVO() {
    return mProducerVO;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the component overload assumes the view
   * came from activity_profile.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
