/*
 * Hosts the farmer's home screen: a collapsing app bar with a blurred header image, a navigation
 * drawer, and a two-tab pager holding the order and news fragments. onCreate marks the farmer as
 * logged in, turns on voice help the first time settings are seen, and wires up the toolbar, the
 * drawer toggle and the header name. The drawer menu opens About or Settings, changes the language
 * by restarting this activity, or logs out by clearing farmer data and returning to login. Back
 * closes an open drawer first and otherwise needs a second press within two seconds to exit.
 * setAppBarCallback lets a caller follow the app bar's collapse.
 */
package com.rentera.seed.activities.farmer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rentera.seed.R;
import com.rentera.seed.activities.AboutActivity;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.activities.LoginActivity;
import com.rentera.seed.activities.SettingsActivity;
import com.rentera.seed.adapters.ViewPagerAdapter;
import com.rentera.seed.callback.AppBarCallback;
import com.rentera.seed.callback.AppBarStateChangeListener;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.dialogs.CalMethodChooseDialog;
import com.rentera.seed.fragments.farmer.NewsListFragment;
import com.rentera.seed.fragments.farmer.OrderFragment;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.BlurBuilder;
import com.rentera.seed.utils.FontConvertUtils;

import timber.log.Timber;

public class FarmerActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Time in milliseconds of the last back press that reached the exit check; it is static, so it
     * outlives a single instance.
     */
    private static long back_pressed;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_collapsing_bg)
    ImageView ivCollapsingBg;
    @BindView(R.id.app_bar_farmer)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapse_bar)
    CollapsingToolbarLayout collapsingToolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, FarmerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer);
        ButterKnife.bind(this, this);
        setUpViewPager();
        SeedPreferences.getInstance(this).saveFarmerLogin(true);
        // Voice help is enabled only while the setting flag is still false; after the first run
        // this code leaves it untouched.
        if (!SeedPreferences.getSettingPref(this)) {
            SeedPreferences.enabledVoiceHelp(this, true);
            SeedPreferences.saveSettingPref(this, true);
        }
        setSupportActionBar(toolbar);
        collapsingToolbar.setTitle(FontConvertUtils.convert(R.string.farmer_title, this));

        // Context.getDrawable(int) needs API 21, so older devices show the image without blur; the
        // cast requires app_bar to be a bitmap drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getDrawable(R.drawable.app_bar);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap bluredImage = BlurBuilder.blur(this, bitmap);
            ivCollapsingBg.setImageBitmap(bluredImage);
        } else {
            ivCollapsingBg.setImageResource(R.drawable.app_bar);
        }

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        View headerLayout = navigationView.getHeaderView(0);
        MMTextView tvFullName = headerLayout.findViewById(R.id.tv_user_full_name);
        tvFullName.setText(R.string.farmer_title);
    }

    private void setUpViewPager() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(OrderFragment.newInstance(), FontConvertUtils.convert(R.string.order_title, this));
        pagerAdapter.addFragment(NewsListFragment.newInstance(), FontConvertUtils.convert(R.string.news_and_announc, this));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of 2 keeps the unselected page's fragment alive instead of
        // rebuilding it on each tab switch.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Example: a press at 10000 ms sets back_pressed. A second press at 11500 ms exits,
            // since 10000 + 2000 > 11500, and finishAffinity closes this activity and those below
            // it with the same affinity. A press at 12500 ms only shows the toast again and starts
            // a new two-second window.
            if (back_pressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finishAffinity();
            } else
                Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_about:
                startActivity(AboutActivity.newIntent(this));
                break;
            case R.id.nav_change_language:
                chooseLanguage();
                break;
            case R.id.nav_exit:
                // Clears farmer data and the farmer login flag set in onCreate before returning to
                // the login screen.
                getAppModel().clearFarmerData();
                SeedPreferences.getInstance(FarmerActivity.this).saveFarmerLogin(false);
                finish();
                startActivity(LoginActivity.newIntent(FarmerActivity.this));
                break;
            case R.id.nav_settings:
                startActivity(SettingsActivity.newIntent(this));
                break;
            default:
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Every item, including those with no action, closes the drawer and reports the selection
        // as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void chooseLanguage() {
        CalMethodChooseDialog dialog = CalMethodChooseDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "cal");
        // Once the dialog calls back, this activity restarts with its original intent so the whole
        // screen is built again.
        dialog.restartActivity(() -> {
            finish();
            startActivity(getIntent());
        });
    }

    public void setAppBarCallback(AppBarCallback callback) {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                switch (state) {
                    case EXPANDED:
                        // The offset passed on expansion is the header height minus the toolbar
                        // height, which is the distance the bar can collapse.
                        int offset = getResources().getDimensionPixelSize(R.dimen.nav_header_height)
                                - getResources().getDimensionPixelSize(R.dimen.toolbar_height);

                        callback.onExpanded(offset);
                        break;
                    case COLLAPSED:
                        callback.onCollapsed();
                        break;
                    case IDLE:

                        int off = getResources().getDimensionPixelSize(R.dimen.nav_header_height)
                                - getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                        Timber.i(Math.abs(verticalOffset) + " & " + Math.abs(off));

                        // While scrolling, reports how much of that distance is left. With a 200
                        // px header and a 56 px toolbar, off is 144, and a verticalOffset of -100
                        // gives max(144 - 100, 0) = 44, never below 0.
                        callback.onScrolling(Math.max(off - Math.abs(verticalOffset), 0));
                        break;
                }
            }
        });
    }
}
