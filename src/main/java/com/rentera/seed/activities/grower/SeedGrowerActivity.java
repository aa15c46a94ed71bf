/*
 * Main screen for a logged-in grower. Without a login it hands off to the login screen; otherwise
 * it builds a navigation drawer, a collapsing app bar with a blurred background and a three-page
 * pager. The page order set in setUpViewPager fixes the indices that the add button and tab
 * reselection switch on. currentPage is written by tab selection and read by the app-bar listener,
 * which decides whether collapsing hides the add button. Network work is collected in one
 * CompositeDisposable that onDestroy disposes, so callbacks arriving after destruction are not
 * delivered.
 */
package com.rentera.seed.activities.grower;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.rentera.seed.R;
import com.rentera.seed.activities.AboutActivity;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.activities.LoginActivity;
import com.rentera.seed.activities.ProfileActivity;
import com.rentera.seed.adapters.ViewPagerAdapter;
import com.rentera.seed.callback.AppBarStateChangeListener;
import com.rentera.seed.callback.FabCallback;
import com.rentera.seed.callback.TabLayoutListener;
import com.rentera.seed.components.CircularImageView;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.dialogs.CalMethodChooseDialog;
import com.rentera.seed.fragments.grower.CSEntryFragment;
import com.rentera.seed.fragments.grower.CSSaleFragment;
import com.rentera.seed.fragments.grower.RSDemandFragment;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.BlurBuilder;
import com.rentera.seed.utils.FontConvertUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class SeedGrowerActivity extends BaseActivity
    implements NavigationView.OnNavigationItemSelectedListener, FabCallback {

  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.drawer_layout) DrawerLayout drawer;
  @BindView(R.id.nav_view) NavigationView navigationView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.fab_add) FloatingActionButton fabAdd;
  @BindView(R.id.tv_city) TextView tvCity;
  @BindView(R.id.iv_collapsing_bg) ImageView ivCollapsingBg;
  @BindView(R.id.app_bar_grower) AppBarLayout appBarLayout;
  @BindView(R.id.collapse_bar) CollapsingToolbarLayout collapsingToolbar;

  /**
   * Index of the last selected tab, written only by onTabSelected and starting at 0 to match the
   * pager's first page; the app-bar listener reads it to decide whether to toggle the add button.
   */
  private int currentPage = 0;
  /**
   * Holds every subscription this activity starts; anything added after onDestroy has disposed it
   * is disposed at once instead of running.
   */
  private CompositeDisposable disposer = new CompositeDisposable();

  public static Intent newIntent(Context context) {
    return new Intent(context, SeedGrowerActivity.class);
  }

  /**
   * On success the token result goes to loadNecessaryData; on failure a snackbar's Reload action
   * calls this method again, so retries repeat until one succeeds, each adding another
   * subscription to disposer.
   */
  private void generateCSRFToken() {
    disposer.add(getAppModel().generateCSRFToken().subscribe(
        this::loadNecessaryData,
        throwable -> Snackbar.make(toolbar, "Load new data", BaseTransientBottomBar.LENGTH_LONG)
            .setAction("Reload", view -> this.generateCSRFToken()).show()));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    // super.onCreate must still run on this early-exit path; returning before setContentView means
    // no bound view exists here.
    if (!SeedPreferences.getInstance(this).isLogin()) {
      super.onCreate(savedInstanceState);
      startActivity(LoginActivity.newIntent(this));
      finish();
      return;
    }

    // The drawable is read before super.onCreate; below Lollipop the bitmap stays null, and the
    // blur step below checks the same version, so null is never blurred.
    Bitmap bitmap = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      bitmap = ((BitmapDrawable) getDrawable(R.drawable.app_bar)).getBitmap();
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_seed_grower);
    // Binding must come before generateCSRFToken, because its error handler anchors the snackbar
    // on toolbar.
    ButterKnife.bind(this, this);
    getFirebaseInstance();
    generateCSRFToken();
    // Lets the layout draw behind the status bar, under the collapsing image.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    setSupportActionBar(toolbar);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ivCollapsingBg.setImageBitmap(BlurBuilder.blur(this, bitmap));
    }

    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    toggle.syncState();
    setUpViewPager();
    setCollapsingToolbarListener();
    // Runs on each change of the seed producer value and skips null. The drawer's item listener is
    // registered only here, so drawer items do nothing until a producer arrives. The photo URL is
    // the server base plus the stored photo path, with the plant drawable as placeholder and error
    // image.
    getAppModel().getSeedProducer().observe(this, seedProducerVO -> {
      if (seedProducerVO != null) {
        tvCity.setText(getAppModel().getCityById(seedProducerVO.cityid).city);
        collapsingToolbar.setTitle(FontConvertUtils.convert(seedProducerVO.name));
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        MMTextView tvFullname = headerView.findViewById(R.id.tv_user_full_name);
        tvFullname.setText(seedProducerVO.name);

        CircularImageView ivProfile = headerView.findViewById(R.id.iv_profile);
        Glide.with(this)
            .applyDefaultRequestOptions(new RequestOptions().centerCrop()
                .placeholder(R.drawable.green_plant)
                .error(R.drawable.green_plant)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
            .load(com.rentera.seed.network.ServerSetting.baseUrl() + seedProducerVO.photo)
            .into(ivProfile);
      }
    });
  }

  /**
   * Static, so it is shared by every instance and survives recreation; it holds the time of the
   * last Back press that the drawer did not consume.
   */
  private static long back_pressed;

  @Override public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      // Exit needs two presses within 2000 ms. From a cold start (0) the first press shows the
      // toast. With a press at 10000 ms, a press at 11500 ms passes (12000 > 11500) and
      // finishAffinity closes the task's activities. A press at 12500 ms shows the toast again and
      // restarts the window.
      if (back_pressed + 2000 > System.currentTimeMillis()) {
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        finishAffinity();
      } else {
        Toast.makeText(getBaseContext(), "Press once again to exit.", Toast.LENGTH_SHORT).show();
      }
      back_pressed = System.currentTimeMillis();
    }
  }

  /**
   * The order of addFragment sets pages 0, 1 and 2, which onFabAddClick and onTabReselected depend
   * on. With an offscreen limit of 3, all three pages are kept alive. The select listener is added
   * before setupWithViewPager links the tabs.
   */
  private void setUpViewPager() {
    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(CSEntryFragment.newInstance(this),
        FontConvertUtils.convert(getResources().getString(R.string.cs_seed_entry)));
    adapter.addFragment(CSSaleFragment.newInstance(this),
        FontConvertUtils.convert(getResources().getString(R.string.cs_seed_sale)));
    adapter.addFragment(RSDemandFragment.newInstance(this),
        FontConvertUtils.convert(getResources().getString(R.string.rs_demand)));
    viewPager.setAdapter(adapter);
    tabLayout.addOnTabSelectedListener(getTabSelectListener(adapter));
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setOffscreenPageLimit(3);
  }

  /**
   * Chooses by the pager's current item, not currentPage. Page 2 first creates a local header id
   * and opens the demand entry in add-header mode with it.
   */
  @SuppressWarnings("ConstantConditions") @OnClick(R.id.fab_add) void onFabAddClick() {
    switch (viewPager.getCurrentItem()) {
      case 0:
        startActivity(CSEntryActivity.newIntent(this, CSEntryActivity.INSERT));
        break;
      case 1:
        startActivity(CSSaleActivity.newIntent(this, CSSaleActivity.INSERT));
        break;
      case 2:
        String headerId = getAppModel().generateHeaderId();
        Timber.i("LocalHeaderId %s", headerId);
        startActivity(RSDemandEntryActivity.newIntent(this, headerId, RSDemandEntryActivity.EXTRA_ADD_HEADER));
        break;
    }
  }

  /**
   * Tracks the selected page for the app-bar listener and turns a reselection into a reset of that
   * page.
   */
  private TabLayoutListener getTabSelectListener(ViewPagerAdapter adapter) {
    return new TabLayoutListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        currentPage = tab.getPosition();
      }

      // Tapping the already-selected tab resets that page's data. The page is the one the pager
      // shows, which after a recreation is the restored fragment, not the adapter's new one.
      @Override public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        switch (tab.getPosition()) {
          case 0:
            CSEntryFragment csEntryFragment = (CSEntryFragment) adapter.instantiateItem(viewPager, 0);
            csEntryFragment.resetData();
            break;
          case 1:
            CSSaleFragment csSaleFragment = (CSSaleFragment) adapter.instantiateItem(viewPager, 1);
            csSaleFragment.resetData();
            break;
          case 2:
            RSDemandFragment rsDemandFragment = (RSDemandFragment) adapter.instantiateItem(viewPager, 2);
            rsDemandFragment.resetData();
            break;
        }
      }
    };
  }

  /**
   * Lets holders of this activity as a FabCallback show or hide the add button; each fragment
   * receives this activity through newInstance.
   */
  @Override public void setFloatingActionButtonVisible(boolean isShow) {
    if (isShow) fabAdd.show();
    else {
      fabAdd.hide();
    }
  }

  /**
   * After any item, including unhandled ones, the drawer is closed and true is returned. Logout
   * clears producer data before opening login and finishing.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.nav_about:
        startActivity(AboutActivity.newIntent(this));
        break;
      case R.id.nav_change_language:
        chooseLanguage();
        break;
      case R.id.nav_logout:
        getAppModel().clearProducerData(this);
        startActivity(LoginActivity.newIntent(this));
        finish();
        break;
      case R.id.nav_profile:
        startActivity(ProfileActivity.newIntent(this));
        break;
    }

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  /**
   * Only pages 0 and 1 react to the app bar: collapsing hides the add button, while expanded or
   * idle shows it. On page 2, app-bar movement leaves the button as it was.
   */
  public void setCollapsingToolbarListener() {
    appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
        if (currentPage == 0 || currentPage == 1) {
          switch (state) {
            case IDLE:
              fabAdd.show();
              break;
            case EXPANDED:
              fabAdd.show();
              break;
            case COLLAPSED:
              fabAdd.hide();
              break;
          }
        }
      }
    });
  }

  public void chooseLanguage() {
    // The dialog is shown under the tag "cal" in the support fragment manager.
    CalMethodChooseDialog calMethodChooseDialog = CalMethodChooseDialog.newInstance();
    calMethodChooseDialog.show(getSupportFragmentManager(), "cal");
    // Grower info is refetched in the chosen language first (restarting first would let onDestroy
    // dispose the refetch). On either success or error the loading dialog is dismissed and the
    // activity restarts with its own intent so the chosen language takes effect.
    calMethodChooseDialog.restartActivity(() -> {
      final AlertDialog alertDialog = AlertDialogUtils.createLoadingDialog(this);
      alertDialog.show();
      disposer.add(getAppModel().fetchSeedGrowerInfo(this, getSeedProducer())
          .onErrorComplete()
          .subscribe(() -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
          }));
    });
  }

  /**
   * Disposal after super.onDestroy cancels the token request, its retries and any language refetch
   * still running.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    disposer.dispose();
  }
}
