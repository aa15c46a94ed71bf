/*
 * Drives the grower's screens under Robolectric against the test server and checks what each step
 * leaves in the views, the preferences and the app's database. Each test starts in setUp, which
 * starts the server, clears the app's static state and opens the database. Most tests then call
 * home(), which logs in by producer number, starts the home and waits until its pick lists,
 * balance rows and producer name are in. Helpers click views, pick dialog items by id and confirm
 * success dialogs, reading the started intents in order. Balances are read by current year, season
 * and variety, and every wait polls the main looper while background work runs.
 */
package com.rentera.seed.grower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rentera.seed.R;
import com.rentera.seed.ShadowAppTask;
import com.rentera.seed.TestServer;
import com.rentera.seed.activities.AboutActivity;
import com.rentera.seed.activities.LoginActivity;
import com.rentera.seed.activities.ProfileActivity;
import com.rentera.seed.activities.grower.CSEntryActivity;
import com.rentera.seed.activities.grower.CSSaleActivity;
import com.rentera.seed.activities.grower.RSDemandEntryActivity;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.adapters.ViewPagerAdapter;
import com.rentera.seed.data.db.AppDatabase;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.CSRF;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.fragments.grower.CSEntryFragment;
import com.rentera.seed.databinding.ActivityProfileBinding;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.DateUtils;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.Completable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The grower's screens (home, CS entries and sales, profile, logout, language from the drawer) as
 * producer SP-1003 runs them against the replacement server. Each test uses its own season/variety key of the current year.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so every row of the short lists is laid out
public class GrowerJobsTest {

    /**
     * Refetched in every setUp, so each test uses the Robolectric application of its own run.
     */
    private Application app;
    /**
     * Fetched only after newProcess in setUp, so it is the instance obtained after the database
     * holder's static fields were cleared.
     */
    private AppDatabase db;
    /**
     * JUnit builds a new instance per test, so this is the year at that test's start; balance()
     * and totalSale() key every lookup with it.
     */
    private final String year = DateUtils.getCurrentYear();

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // a fresh process: its own database, and no click lock left by an earlier test's screens
        newProcess();
        // The flag is static and so outlives a test; reopening it here keeps the first click of
        // this test from being dropped.
        Field clickLock = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickLock.setAccessible(true);
        clickLock.set(null, true);
        // Comes after newProcess, so any instance an earlier test left in the database holder's
        // non-final statics is not the one this test reads.
        db = AppDatabase.getDatabase(app);
    }

    @Test
    public void homeNeedsLoginLoadsDataShowsProducerAndOpensTabsAndDrawerItems() {
        // Nobody is logged in yet, so the home finishes at once and hands over to the login
        // screen.
        SeedGrowerActivity noLogin = Robolectric.buildActivity(SeedGrowerActivity.class).setup().get();
        assertTrue(noLogin.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        SeedGrowerActivity home = home().get();
        // the "choose ..." items come first in every pick list
        AppModel model = new AppModel(app);
        // The id "-1" marks the placeholder item that heads each list.
        assertEquals("-1", model.getSeasonsByKeyValue().get(0).getItemId());
        assertEquals("-1", model.getCropList().get(0).getItemId());
        assertEquals("Mandalay", text(home, R.id.tv_city));
        assertEquals("Shwe Pyi Seed Farm", text(home, R.id.tv_user_full_name));

        // the add button hides while the bar is collapsed
        FloatingActionButton fab = home.findViewById(R.id.fab_add);
        ((AppBarLayout) home.findViewById(R.id.app_bar_grower)).setExpanded(false, false);
        // The bar change reaches the button only once the looper runs, so each visibility assert
        // follows an idle.
        idle();
        assertFalse(fab.isOrWillBeShown());
        ((AppBarLayout) home.findViewById(R.id.app_bar_grower)).setExpanded(true, false);
        idle();
        assertTrue(fab.isOrWillBeShown());

        ViewPager pager = home.findViewById(R.id.view_pager);
        // Page index i pairs with addScreens[i] below, so the count must stay 3 for the loop to
        // hold.
        assertEquals(3, pager.getAdapter().getCount());
        Class<?>[] addScreens = {CSEntryActivity.class, CSSaleActivity.class, RSDemandEntryActivity.class};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            click(home.findViewById(R.id.fab_add));
            // next() removes the intent it returns, so each assert sees only the screen started by
            // this page's click.
            assertEquals(addScreens[page].getName(), next().getComponent().getClassName());
        }
        drawer(home, R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        drawer(home, R.id.nav_profile);
        assertEquals(ProfileActivity.class.getName(), next().getComponent().getClassName());

        // The first press only arms the exit; the second one finishes the home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void csEntryAddViewEditDeleteKeepsTheLocalBalance() {
        ActivityController<SeedGrowerActivity> home = home();
        // Season 3, crop 2, variety 4 with 15 baskets; the balance row for that key starts at 15.
        String entryNo = addEntry(home.get(), "3", "2", "4", "15");
        assertEquals(15, balance("3", "4"));

        RecyclerView list = home.get().findViewById(R.id.rv_cs_entry);
        // today's date filter leaves out the producer's one entry of 2024; reselecting the tab clears it
        pickDate(home.get(), R.id.from_date);
        pickDate(home.get(), R.id.to_date);
        int today = list.getAdapter().getItemCount();
        assertTrue(contains(list, entryNo));
        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(0).select();
        // Selecting the tab again drops the date filter, which brings back exactly one more row,
        // the older entry.
        waitUntil(() -> list.getAdapter().getItemCount() == today + 1);

        // A tap on the row itself opens a read-only view: save is hidden, the season cannot be
        // changed and the baskets show as "15.0".
        click(row(list, entryNo));
        CSEntryActivity view = open(CSEntryActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.btn_save).getVisibility());
        assertFalse(view.findViewById(R.id.tv_season).isEnabled());
        assertEquals("15.0", text(view, R.id.et_total_basket));

        click(row(list, entryNo).findViewById(R.id.btn_entry_edit));
        CSEntryActivity edit = open(CSEntryActivity.class);
        ((EditText) edit.findViewById(R.id.et_total_basket)).setText("20");
        click(edit.findViewById(R.id.btn_save));
        confirmSuccess(edit, entryNo);
        // The edit replaces the 15 baskets with 20 rather than adding them, so the balance is 20
        // and not 35.
        assertEquals(20, balance("3", "4"));
        waitUntil(() -> contains(list, "20.00"));

        click(row(list, entryNo).findViewById(R.id.btn_entry_delete));
        // The delete summary shows entries 20, sales 0, balance 20 before OK is pressed.
        AlertDialog summary = latestDialog();
        assertEquals("20.00", text(summary, R.id.tv_total_entry_value));
        assertEquals("0.00", text(summary, R.id.tv_total_sale_value));
        assertEquals("20.00", text(summary, R.id.tv_balance_value));
        summary.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An id of 0 means the balance row for the key has gone together with its only entry.
        waitUntil(() -> db.csBalanceDao().getCSBalanceId(year, "3", "4") == 0 && !contains(list, entryNo));
    }

    @Test
    public void csSaleWithinAndBeyondTheBalanceEditAndDelete() {
        ActivityController<SeedGrowerActivity> home = home();
        // Seeds a balance of 10 for season 3, variety 5; the pager then moves to the sale tab so
        // the add button opens the sale screen.
        addEntry(home.get(), "3", "2", "5", "10");
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(1);

        String saleNo = confirmSuccess(fillSale(home.get(), "3", "5", "4"), "CSS");
        // 10 in, 4 sold: the balance is 10 - 4 = 6, with 4 recorded as sold.
        assertEquals(6, balance("3", "5"));
        assertEquals(4, totalSale("3", "5"));

        // 7 is more than the 6 left, so instead of a success dialog a warning shows, then a dialog
        // with the remaining 6.00; the balance stays 6 and the sale screen stays open.
        CSSaleActivity beyond = fillSale(home.get(), "3", "5", "7");
        AlertDialog warning = latestDialog();
        assertEquals(app.getString(R.string.dialog_warning_cs_balance), text(warning, android.R.id.message));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog remain = latestDialog();
        assertEquals("6.00", text(remain, R.id.tv_balance_value));
        remain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(6, balance("3", "5"));
        assertFalse(beyond.isFinishing());

        RecyclerView list = home.get().findViewById(R.id.rv_view);
        click(row(list, saleNo).findViewById(R.id.btn_edit));
        CSSaleActivity edit = open(CSSaleActivity.class);
        ((EditText) edit.findViewById(R.id.ed_sale_basket)).setText("6");
        click(edit.findViewById(R.id.btn_save));
        confirmSuccess(edit, saleNo);
        // The edit sets the sale to 6, so the balance is 10 - 6 = 4 and the recorded sale 6.
        assertEquals(4, balance("3", "5"));
        assertEquals(6, totalSale("3", "5"));
        waitUntil(() -> contains(list, "6.00"));

        // Cancel keeps the sale; OK deletes it and gives its baskets back
        click(row(list, saleNo).findViewById(R.id.btn_delete));
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Nothing is awaited after Cancel, so settle gives any deletion time to show before the
        // total is checked.
        settle();
        assertEquals(6, totalSale("3", "5"));
        click(row(list, saleNo).findViewById(R.id.btn_delete));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> totalSale("3", "5") == 0 && !contains(list, saleNo));
        // Deleting the 6-basket sale returns the balance to its full 10.
        assertEquals(10, balance("3", "5"));
    }

    @Test
    public void editingTheVarietyOfAnEntryOrASaleMovesItsBasketsBetweenBalanceRows() {
        ActivityController<SeedGrowerActivity> home = home();
        RecyclerView entries = home.get().findViewById(R.id.rv_cs_entry);
        // 8 baskets under season 2, variety 4; moving the entry to variety 5 leaves 0 on the old
        // row and 8 on the new one.
        String moved = addEntry(home.get(), "2", "2", "4", "8");
        click(row(entries, moved).findViewById(R.id.btn_entry_edit));
        CSEntryActivity editEntry = open(CSEntryActivity.class);
        pick(editEntry, R.id.tv_variety, "5");
        click(editEntry.findViewById(R.id.btn_save));
        confirmSuccess(editEntry, moved);
        assertEquals(0, balance("2", "4"));
        assertEquals(8, balance("2", "5"));

        // Season 1: variety 4 gets 10, variety 5 gets 4 + 6 = 10.
        String first = addEntry(home.get(), "1", "2", "4", "10");
        String second = addEntry(home.get(), "1", "2", "5", "4");
        String last = addEntry(home.get(), "1", "2", "5", "6");
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The 4-basket sale of variety 4 lowers that row to 6 before the edit moves it.
        String saleNo = confirmSuccess(fillSale(home.get(), "1", "4", "4"), "CSS");
        click(row(home.get().findViewById(R.id.rv_view), saleNo).findViewById(R.id.btn_edit));
        CSSaleActivity editSale = open(CSSaleActivity.class);
        pick(editSale, R.id.tv_variety, "5");
        click(editSale.findViewById(R.id.btn_save));
        confirmSuccess(editSale, saleNo);
        // After the move, variety 4 is back to 10 with no sale and variety 5 is 10 - 4 = 6 with 4
        // sold.
        assertEquals(10, balance("1", "4"));
        assertEquals(0, totalSale("1", "4"));
        assertEquals(6, balance("1", "5"));
        assertEquals(4, totalSale("1", "5"));

        // deleting the entry that brings the balance to 0 keeps the row's recorded sale
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(0);
        click(row(entries, last).findViewById(R.id.btn_entry_delete));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !contains(entries, last));
        // The 6-basket entry takes variety 5 from 6 to 0 while its recorded sale of 4 stays.
        assertEquals(0, balance("1", "5"));
        assertEquals(4, totalSale("1", "5"));
        // The deleted last entry is left out, as it is already gone.
        removeFromServer(saleNo, moved, first, second);
    }

    @Test
    public void aDateFilteredEntryListKeepsItsFilterForNewDataAndAFailedRefreshSaysSo() {
        ActivityController<SeedGrowerActivity> home = home();
        RecyclerView list = home.get().findViewById(R.id.rv_cs_entry);
        pickDate(home.get(), R.id.from_date);
        pickDate(home.get(), R.id.to_date);
        // The entry is dated today, so it passes the filter set just before.
        String added = addEntry(home.get(), "2", "1", "2", "3");
        waitUntil(() -> contains(list, added));
        assertFalse(contains(list, "CSE00005")); // the producer's entry of 2024

        // an entry from the producer's other phone comes with a pull to refresh, filtered
        CSEntryVO other = new CSEntryVO();
        other.entrydate = DateUtils.getCurrentYearMonthDay();
        other.cropid = "1";
        other.varietyid = "2";
        other.seasonid = "2";
        other.totalbasket = 2;
        // A one-element array lets the lambda hand the number back, and waitUntil polls it.
        String[] otherNo = new String[1];
        new AppModel(app).uploadCSEntry(SeedPreferences.getInstance(app).retrieveSeedProducerId(), other)
                .subscribe(no -> otherNo[0] = no, Throwable::printStackTrace);
        waitUntil(() -> otherNo[0] != null);
        CSEntryFragment page = (CSEntryFragment) ((ViewPagerAdapter) ((ViewPager) home.get()
                .findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // Calling onRefresh directly stands in for the pull gesture on the first page.
        page.onRefresh();
        waitUntil(() -> contains(list, otherNo[0]));
        assertFalse(contains(list, "CSE00005"));

        // a refresh the server refuses stops the spinner and tells the user
        CSRF.csrfToken = "not-issued-here";
        page.onRefresh();
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_refresh);
        List<String> shown = new ArrayList<>();
        waitUntil(() -> {
            shown.clear();
            // The message is searched across the whole window, as any text view in the home may
            // show it.
            collectTexts(home.get().getWindow().getDecorView(), shown);
            return !swipe.isRefreshing() && shown.contains(app.getString(R.string.fail_to_update));
        });
        // Removes both entries from the server so later tests see short lists.
        removeFromServer(added, otherNo[0]);
    }

    @Test
    public void theEntryTabOfARecreatedHomeClearsItsDateFilter() {
        ActivityController<SeedGrowerActivity> home = home();
        // recreate rebuilds the activity and its pages the way a configuration change does; the
        // filter and the tab below work on the new instances.
        home.recreate(); // as on rotation
        idle();
        RecyclerView list = home.get().findViewById(R.id.rv_cs_entry);
        pickDate(home.get(), R.id.from_date);
        pickDate(home.get(), R.id.to_date);
        // With the filter set to today, the older entry is hidden; selecting the tab again must
        // bring it back.
        assertFalse(contains(list, "CSE00005"));
        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(0).select();
        waitUntil(() -> contains(list, "CSE00005"));
    }

    @Test
    public void missingFieldsAreMarkedAndNothingIsSavedOffline() {
        // Only a login is needed here; the entry screen is opened straight from its intent, with
        // no home behind it.
        login();
        CSEntryActivity entry = Robolectric.buildActivity(CSEntryActivity.class,
                CSEntryActivity.newIntent(app, CSEntryActivity.INSERT)).setup().get();
        AppModel model = new AppModel(app);
        // Waits for the crop list so the picks below have items to choose.
        waitUntil(() -> model.getCropList().size() > 1);
        // The variety picker needs a crop first, so it answers with a toast instead of a list.
        click(entry.findViewById(R.id.tv_variety));
        assertEquals(app.getString(R.string.choose_crop_text), ShadowToast.getTextOfLatestToast());
        click(entry.findViewById(R.id.btn_save));
        // An empty save marks every selector with the error background and sets an error on the
        // basket field.
        assertMarked(entry, true, R.id.tv_season, R.id.tv_crop, R.id.tv_variety);
        assertNotNull(((EditText) entry.findViewById(R.id.et_total_basket)).getError());
        pick(entry, R.id.tv_season, "3");
        click(entry.findViewById(R.id.btn_save));
        // The season is now picked, so only it loses its error mark; crop and variety stay marked.
        assertMarked(entry, false, R.id.tv_season);
        assertMarked(entry, true, R.id.tv_crop, R.id.tv_variety);

        CSSaleActivity sale = Robolectric.buildActivity(CSSaleActivity.class,
                CSSaleActivity.newIntent(app, CSSaleActivity.INSERT)).setup().get();
        click(sale.findViewById(R.id.btn_save));
        assertMarked(sale, true, R.id.tv_season, R.id.tv_crop, R.id.tv_variety);
        for (int id : new int[]{R.id.ed_customer_name, R.id.ed_customer_phone, R.id.ed_customer_address,
                R.id.ed_sale_basket, R.id.ed_sale_amount})
            assertNotNull(((EditText) sale.findViewById(id)).getError());

        pick(entry, R.id.tv_crop, "2");
        pick(entry, R.id.tv_variety, "4");
        // a lone decimal point is no number: marked, and nothing is saved
        EditText baskets = entry.findViewById(R.id.et_total_basket);
        baskets.setText(".");
        // The old error is cleared first, so the assert below proves this save set it again.
        baskets.setError(null);
        click(entry.findViewById(R.id.btn_save));
        assertNotNull(baskets.getError());
        assertFalse(entry.isFinishing());
        ((EditText) entry.findViewById(R.id.et_total_basket)).setText("5");
        // A null active network makes the device offline; the save then shows no new dialog and
        // the screen stays open.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Dialog before = ShadowDialog.getLatestDialog();
        click(entry.findViewById(R.id.btn_save));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void profileShowsTheProducerThroughDataBinding() {
        drawer(home().get(), R.id.nav_profile);
        // next() is the intent the profile item started, so the screen gets the same extras a real
        // launch would.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next()).setup().get();
        idle();
        // The first child of the content frame is the inflated layout root, which carries the
        // binding if one was made.
        View root = ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(root) instanceof ActivityProfileBinding);
        List<String> shown = new ArrayList<>();
        collectTexts(root, shown);
        // Each value must appear as the exact text of a view, so formatting such as "60.0" is
        // checked as well.
        for (String expected : new String[]{"Shwe Pyi Seed Farm", "shwepyi@example.org", "SP-1003",
                "9/AMaPa(N)034567", "Mandalay", "Amarapura", "Taungthaman village, Amarapura", "60.0",
                "20000000"})
            assertTrue(expected + " in " + shown, shown.contains(expected));
    }

    @Test
    public void logoutClearsTheProducerAndReturnsToLogin() {
        SeedGrowerActivity home = home().get();
        // Logging out finishes the home, starts the login screen and clears the preferences and
        // the stored producer, balance and entry rows.
        drawer(home, R.id.nav_logout);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(SeedPreferences.getInstance(app).isLogin());
        assertEquals("", SeedPreferences.getInstance(app).retrieveSeedProducerId());
        assertNull(db.seedProducerDao().getSeedProducerById("3"));
        assertTrue(db.csBalanceDao().getCSBalanceList().isEmpty());
        assertTrue(db.csEntryDao().getDateFilteredCSEntryList("0", "9").isEmpty());
    }

    @Test
    public void languageFromTheDrawerRefetchesPlacesAndRestarts() {
        ActivityController<SeedGrowerActivity> home = home();
        drawer(home.get(), R.id.nav_change_language);
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // no idling here: the restarted screen must not come before the places are refetched
        chooser.findViewById(R.id.myanmar).performClick();
        Intent[] restart = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, and the loop stops
        // on it.
        waitUntil(() -> (restart[0] = next()) != null);
        // City 2's name was refetched in Myanmar before the restart.
        assertEquals("မန္တလေး", db.cityDao().getCityById("2").city);
        assertTrue(home.get().isFinishing());
        // The old home is fully torn down before the restarted one is built from the captured
        // intent.
        home.pause().stop().destroy();
        SeedGrowerActivity again = Robolectric.buildActivity(SeedGrowerActivity.class, restart[0]).setup().get();
        waitUntil(() -> "မန္တလေး".equals(text(again, R.id.tv_city)));
    }

    @Test
    public void aNewProcessOpensTheHomeWithTheProducerAndADrawerThatLogsOut() throws ReflectiveOperationException {
        // Tears the home down and wipes the statics, while the preferences and the database file
        // stay.
        home().pause().stop().destroy();
        newProcess();
        // the launcher finishes in onCreate, so a phone takes it no further
        assertTrue(Robolectric.buildActivity(LoginActivity.class).create().get().isFinishing());
        // The login screen started the home with the saved producer id, and open() takes that
        // intent.
        SeedGrowerActivity home = open(SeedGrowerActivity.class);
        waitUntil(() -> "Mandalay".equals(text(home, R.id.tv_city)));
        assertEquals("Shwe Pyi Seed Farm", text(home, R.id.tv_user_full_name));
        drawer(home, R.id.nav_logout);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SeedPreferences.getInstance(app).isLogin());
    }

    @Test
    @Config(shadows = ShadowAppTask.class)
    public void twoBackPressesOnTheHomeLeaveTheApp() {
        // the launcher stays under the home that the producer-number login opens
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The login screen built above stays below this home.
        SeedGrowerActivity home = home().get();
        home.onBackPressed();
        home.onBackPressed();
        // After the two presses the shadow task list must be empty.
        assertEquals(new ArrayList<>(), ShadowAppTask.running());
    }

    // ---- the steps ----

    /** What a new process starts with: none of the app's statics, its preferences and database file kept. */
    private static void newProcess() throws ReflectiveOperationException {
        // Covers five holders; each non-final static field of theirs is cleared, private ones
        // included.
        for (Class<?> holder : new Class<?>[]{AppDatabase.class, SeedPreferences.class, CSRF.class, AppModel.class,
                SeedGrowerActivity.class})
            for (Field field : holder.getDeclaredFields())
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    // A long field is given 0L because a primitive field cannot take null; set
                    // with null on any other primitive type throws IllegalArgumentException.
                    field.set(null, field.getType() == long.class ? (Object) 0L : null);
                }
    }

    private void login() {
        AppModel model = new AppModel(app);
        boolean[] token = new boolean[1];
        // The token is awaited before the producer lookup starts, so the two requests run in this
        // order.
        model.generateCSRFToken().subscribe(() -> token[0] = true, Throwable::printStackTrace);
        waitUntil(() -> token[0]);
        String[] id = new String[1];
        model.loadWithSeedProducerNo(app, "SP-1003").subscribe(s -> id[0] = s, Throwable::printStackTrace);
        waitUntil(() -> id[0] != null);
        // The saved id and login flag are what the home reads at start; without them it goes back
        // to the login screen.
        SeedPreferences.getInstance(app).saveSeedProducerId(id[0]);
        SeedPreferences.getInstance(app).saveLogin(true);
    }

    /** The grower home once its pick lists, entries and the rebuilt balance are in. */
    private ActivityController<SeedGrowerActivity> home() {
        login();
        CSRF.csrfToken = null; // the home fetches its own
        ActivityController<SeedGrowerActivity> home = Robolectric.buildActivity(SeedGrowerActivity.class).setup();
        AppModel model = new AppModel(app);
        // Waits for more than the placeholder in the season and crop lists and in crop 2's
        // varieties, for at least one balance row, and for the producer's name on screen.
        waitUntil(() -> model.getSeasonsByKeyValue().size() > 1 && model.getCropList().size() > 1
                && model.getVarietiesForSpinner("2").size() > 1 && model.getCSBalanceRowCount() > 0
                && !text(home.get(), R.id.tv_user_full_name).isEmpty());
        return home;
    }

    /** Adds an entry through the add button of the entry tab; returns the server's entry number. */
    private String addEntry(SeedGrowerActivity home, String season, String crop, String variety, String baskets) {
        // The add button opens the entry screen only while the pager is on page 0, so callers must
        // leave the home on the entry tab.
        click(home.findViewById(R.id.fab_add));
        CSEntryActivity add = open(CSEntryActivity.class);
        pick(add, R.id.tv_season, season);
        pick(add, R.id.tv_crop, crop);
        pick(add, R.id.tv_variety, variety);
        ((EditText) add.findViewById(R.id.et_total_basket)).setText(baskets);
        click(add.findViewById(R.id.btn_save));
        // The success number of a new entry begins with "CSE".
        return confirmSuccess(add, "CSE");
    }

    /** Fills a new sale of the given season and variety of crop 2 from the sale tab and saves it. */
    private CSSaleActivity fillSale(SeedGrowerActivity home, String season, String variety, String baskets) {
        click(home.findViewById(R.id.fab_add));
        CSSaleActivity add = open(CSSaleActivity.class);
        pick(add, R.id.tv_season, season);
        // Crop 2 is fixed, so only season and variety vary between sales.
        pick(add, R.id.tv_crop, "2");
        pick(add, R.id.tv_variety, variety);
        ((EditText) add.findViewById(R.id.ed_customer_name)).setText("U Ba");
        ((EditText) add.findViewById(R.id.ed_customer_phone)).setText("09420000199");
        ((EditText) add.findViewById(R.id.ed_customer_address)).setText("Amarapura");
        ((EditText) add.findViewById(R.id.ed_sale_basket)).setText(baskets);
        ((EditText) add.findViewById(R.id.ed_sale_amount)).setText("40000");
        click(add.findViewById(R.id.btn_save));
        // Returns without waiting, since the caller either confirms success or deals with a
        // warning dialog.
        return add;
    }

    /** Waits for the success dialog, checks its number, presses OK and waits for the screen to close. */
    private String confirmSuccess(Activity screen, String numberStart) {
        Dialog[] shown = new Dialog[1];
        // Polls until the latest dialog is showing and has a message, since it appears only after
        // the server answers.
        waitUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && !text(shown[0], android.R.id.message).isEmpty());
        AlertDialog dialog = (AlertDialog) shown[0];
        // The greedy pattern removes everything up to the last space, so a message ending in "...
        // CSE00012" leaves "CSE00012".
        String number = text(dialog, android.R.id.message).replaceAll(".* ", "");
        assertTrue(number, number.startsWith(numberStart));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen closes only after OK, so the returned number belongs to a finished save.
        waitUntil(screen::isFinishing);
        return number;
    }

    private <T extends Activity> T open(Class<T> screen) {
        // The intent is taken off the started queue, then checked to be for the expected screen
        // before it is built.
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen is ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void pick(Activity screen, int selector, String itemId) {
        // Clicking the selector opens a list dialog whose adapter holds the items with their ids.
        click(screen.findViewById(selector));
        AlertDialog dialog = latestDialog();
        SpinnerAdapter adapter = (SpinnerAdapter) dialog.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i).getItemId().equals(itemId)) {
                // A click by position with no view is enough for the dialog's item listener.
                dialog.getListView().performItemClick(null, i, i);
                idle();
                return;
            }
        // Reached only if no item has the requested id.
        fail("no item " + itemId);
    }

    private void pickDate(Activity screen, int field) {
        click(screen.findViewById(field));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle();
    }

    private void drawer(SeedGrowerActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Deletes a test's entries and sales on the server, so the other tests' lists stay short. */
    private void removeFromServer(String... numbers) {
        AppModel model = new AppModel(app);
        String producer = SeedPreferences.getInstance(app).retrieveSeedProducerId();
        List<Completable> deletes = new ArrayList<>();
        // Entry and sale ids are found in the local tables by their numbers, since the delete
        // calls take ids.
        for (CSEntryVO entry : db.csEntryDao().getDateFilteredCSEntryList("0", "9"))
            if (Arrays.asList(numbers).contains(entry.entryno))
                deletes.add(Completable.defer(() -> model.deleteLoadCSEntry(producer, entry.id)));
        for (CSSaleVO sale : db.csSaleDao().getDateFilteredCSSaleList("0", "9"))
            if (Arrays.asList(numbers).contains(sale.saleno))
                deletes.add(Completable.defer(() -> model.deleteLoadCSSale(producer, sale.id)));
        boolean[] done = new boolean[1];
        // concat runs the deletes one after another, and done is set only after the last one
        // succeeds.
        model.generateCSRFToken().andThen(Completable.concat(deletes))
                .subscribe(() -> done[0] = true, Throwable::printStackTrace);
        waitUntil(() -> done[0]);
    }

    // ---- what is shown and stored ----

    private long balance(String season, String variety) {
        // The cast lets the asserts compare whole numbers, so 15 matches a stored 15.0.
        return (long) db.csBalanceDao().getCSTotalBalance(year, season, variety);
    }

    private long totalSale(String season, String variety) {
        // The balance row's id for the key is looked up first; the recorded sale is then read by
        // that id.
        return (long) db.csBalanceDao().getTotalSaleById(db.csBalanceDao().getCSBalanceId(year, season, variety));
    }

    private void assertMarked(Activity screen, boolean error, int... selectors) {
        for (int id : selectors)
            assertEquals(error ? R.drawable.bg_spinner_error : R.drawable.bg_spinner,
                    shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId());
    }

    /** The list row showing text, once the list has laid it out. */
    private View row(RecyclerView list, String text) {
        View[] found = new View[1];
        // Only children the list has laid out are searched; the tall screen set on the class lets
        // every row of a short list qualify.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collectTexts(list.getChildAt(i), texts);
                // Rows show values after ": ", so the search text gets the same prefix and must
                // match a whole view's text.
                if (texts.contains(": " + text))
                    found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private boolean contains(RecyclerView list, String text) {
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        // Searches the whole list tree for the same ": " prefixed text as row().
        return texts.contains(": " + text);
    }

    private static void collectTexts(View view, List<String> into) {
        // Depth first; edit fields and buttons are text views too, so their texts are collected as
        // well.
        if (view instanceof TextView)
            into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), into);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // The idle lets the work the click posts run before the caller looks again.
        view.performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        // Idles first so a dialog the last action posted has been shown.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent next() {
        // Removes and returns the oldest started intent, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle() {
        // Moves the paused main looper's clock 50 ms ahead and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets background work and the main loop run for about half a second. */
    private static void settle() {
        // 25 rounds of a 50 ms looper step and a 20 ms real sleep, so background threads also move
        // on.
        for (int i = 0; i < 25; i++) {
            idle();
            sleep();
        }
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The 30-second deadline is in real time, so a condition that never turns true fails the
        // test instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            // Each round runs due main-looper tasks, then sleeps so background threads can deliver
            // results.
            idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, which ends the test.
            throw new IllegalStateException(e);
        }
    }
}
