/*
 * Wires SeedGrowerActivity's annotated view fields by looking up each id under a root view, and
 * routes add-button clicks to onFabAddClick through a debouncing listener. unbind clears all of
 * it, and a second unbind fails.
 */
package com.rentera.seed.activities.grower;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rentera.seed.R;

public class SeedGrowerActivity_ViewBinding implements Unbinder {
  private SeedGrowerActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View fabAddView;

  public SeedGrowerActivity_ViewBinding(SeedGrowerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SeedGrowerActivity_ViewBinding(final SeedGrowerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The add button serves both a field and a click method, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onFabAddClick'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap starts only
    // one entry screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabAddClick();
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCollapsingBg = Utils.findRequiredViewAsType(source, R.id.iv_collapsing_bg, "field 'ivCollapsingBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_grower, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_bar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    SeedGrowerActivity target = this.target;
    // A null target means unbind already ran; clearing it first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.fabAdd = null;
    target.tvCity = null;
    target.ivCollapsingBg = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;

    // Removing the listener drops its reference to the activity held by the view.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
