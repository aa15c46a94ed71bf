/*
 * Connects FarmerActivity's eight annotated view fields to the views with matching IDs, and
 * releases them later. The one-argument constructor looks them up in the activity window's decor
 * view, so it has to run after setContentView has filled that view. Each lookup fails, naming the
 * field in its message, when the ID is absent or the view has another type. unbind nulls every
 * field and clears its own reference to the activity.
 */
package com.rentera.seed.activities.farmer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rentera.seed.R;

public class FarmerActivity_ViewBinding implements Unbinder {
  private FarmerActivity target;

  @UiThread
  public FarmerActivity_ViewBinding(FarmerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerActivity_ViewBinding(FarmerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCollapsingBg = Utils.findRequiredViewAsType(source, R.id.iv_collapsing_bg, "field 'ivCollapsingBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_farmer, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_bar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.ivCollapsingBg = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
  }
}
