/*
 * Runs the farmer side of the app end to end under Robolectric against the test server, and checks
 * screens, dialogs, toasts, notifications, the server's recorded requests and the database. Most
 * tests begin at the launcher through farmerFromLauncher. They then follow each started-activity
 * intent by building the next activity from it. setUp clears the static state that tests would
 * otherwise share: the database singleton, the click debounce flag, the server token, the cached
 * location and the crop, variety and season choices. Asynchronous work is awaited with waitUntil,
 * which idles the main looper and sleeps between polls until a condition holds or 20 seconds pass.
 */
package com.rentera.seed.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.rentera.seed.R;
import com.rentera.seed.ShadowAppTask;
import com.rentera.seed.TestServer;
import com.rentera.seed.activities.AboutActivity;
import com.rentera.seed.activities.LoginActivity;
import com.rentera.seed.activities.SettingsActivity;
import com.rentera.seed.activities.farmer.CompanyListActivity;
import com.rentera.seed.activities.farmer.FarmerActivity;
import com.rentera.seed.activities.farmer.NewsDetailActivity;
import com.rentera.seed.adapters.VarietyListRecyclerAdapter;
import com.rentera.seed.data.db.AppDatabase;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.CSRF;
import com.rentera.seed.data.vos.farmer.OrderVO;
import com.rentera.seed.fragments.farmer.CropListFragment;
import com.rentera.seed.fragments.farmer.SeasonListFragment;
import com.rentera.seed.network.ServerSetting;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.LocationUtils;
import com.rentera.seed.utils.NotificationHelper;
import com.rentera.seed.utils.PreferenceConstant;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The farmer's jobs from the launcher against the replacement server, at a fed location
 * in Mandalay, with location and call permissions granted, the raw sounds playable and a screen
 * tall enough for every row of a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FarmerJobsTest {

    private Application app;
    private AppDatabase db;
    /**
     * Every media player shadow created during a test, added by the create listener registered in
     * setUp, so that played can ask which raw sound was loaded; tests clear it to look only at
     * players created afterwards.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * The fed GPS fix: setUp gives it its coordinates and time, and tests reuse it to restore a
     * known location or to build an order intent directly.
     */
    private final Location mandalay = new Location(LocationManager.GPS_PROVIDER);

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Started first, before any activity or fragment makes a request to it.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Nulls the database singleton by reflection so getDatabase builds a fresh instance for
        // this test rather than handing back the previous test's one.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // The debounce listener keeps a static enabled flag that it clears after handling a click;
        // forcing it back to true means a click left pending by an earlier test cannot swallow
        // this test's first click.
        Field clickLock = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickLock.setAccessible(true);
        clickLock.set(null, true);
        db = AppDatabase.getDatabase(app);
        // Static caches the screens keep between activities; nulling them gives each test no
        // token, no location and no chosen crop, variety or season, which farmerFromLauncher
        // relies on when it waits for the token to become non-null.
        CSRF.csrfToken = null;
        LocationUtils.location = null;
        AppModel.mCropVO = null;
        AppModel.mVarietyVO = null;
        AppModel.mSeason = null;
        // English, so that the toasts and row texts compared as English literals below match.
        SeedPreferences.getInstance(app).saveLanguageState(PreferenceConstant.ENGLISH);
        // Granted up front; tests that need a refusal deny these afterwards on the same
        // application shadow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        mandalay.setLatitude(21.95);
        mandalay.setLongitude(96.08);
        mandalay.setTime(System.currentTimeMillis());
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // With GPS enabled and a last known fix, any lookup through the LocationManager finds the
        // fixed location without a real provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, mandalay);
        // Each data source reports a 1000 ms duration and no preparation delay, so the raw sounds
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void homeIsRememberedAndItsDrawerOpensSettingsAboutAndLanguage() {
        FarmerActivity home = farmerFromLauncher();
        // The home pager holds two pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(app.getString(R.string.farmer_title), text(home, R.id.tv_user_full_name));
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.iv_collapsing_bg)).getDrawable());
        // Opening the home with voice help at its default plays the English crop sound.
        assertTrue(played(R.raw.crop_eng));

        // A second launcher start after the farmer has logged in finishes at once and forwards to
        // the farmer home, which shows the login is remembered.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(FarmerActivity.class.getName(), next().getComponent().getClassName());

        drawer(home, R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        // voice help off in the settings: the order screen's crop voice stays silent
        drawer(home, R.id.nav_settings);
        SettingsActivity settings = open(SettingsActivity.class);
        RecyclerView preferences = settings.findViewById(androidx.preference.R.id.recycler_view);
        // The first preference row is the voice help switch; clicking it turns voice help off, as
        // the next assertion checks.
        click(preferences.getChildAt(0));
        assertFalse(SeedPreferences.isEnabledVoiceHelp(app));
        // Cleared so that only players created by the fresh home below are counted.
        players.clear();
        Robolectric.buildActivity(FarmerActivity.class).setup();
        idle();
        assertFalse(played(R.raw.crop_eng));

        // Choosing Myanmar in the language dialog saves the language and restarts the home
        // asynchronously, so the restart intent is polled for and captured in a one-element array,
        // because the lambda cannot assign a local.
        drawer(home, R.id.nav_change_language);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.myanmar));
        assertEquals(PreferenceConstant.MYANMAR, SeedPreferences.getInstance(app).getLanguage());
        Intent[] restart = new Intent[1];
        waitUntil(() -> (restart[0] = next()) != null);
        assertEquals(FarmerActivity.class.getName(), restart[0].getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void cropThenVarietyFindsNearbySellersAndAConfirmedCallOrdersAndTexts() {
        FarmerActivity home = farmerFromLauncher();
        tap(row(home, "Rice"));
        click(home.findViewById(R.id.btn_next));
        // The variety choice in the dialog swaps the wizard list to the variety adapter, which
        // loads in the background, hence the wait on the adapter type.
        click(latestDialog().findViewById(R.id.iv_choose_variety));
        waitUntil(() -> list(home).getAdapter() instanceof VarietyListRecyclerAdapter);
        tap(row(home, "Sin Thu Kha"));
        // back to the crops and on again: the variety picked before is no longer chosen
        click(home.findViewById(R.id.btn_previous));
        tap(row(home, "Rice"));
        click(home.findViewById(R.id.btn_next));
        click(latestDialog().findViewById(R.id.iv_choose_variety));
        waitUntil(() -> list(home).getAdapter() instanceof VarietyListRecyclerAdapter);
        assertNull(AppModel.mVarietyVO);
        tap(row(home, "Sin Thu Kha"));
        click(home.findViewById(R.id.btn_next));
        AlertDialog summary = latestDialog();
        assertEquals("Rice", text(summary, R.id.tv_crop_value));
        assertEquals("Sin Thu Kha", text(summary, R.id.tv_variety_value));
        // Confirming the summary starts the sellers screen with the order; the intent arrives
        // asynchronously.
        summary.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] order = new Intent[1];
        waitUntil(() -> (order[0] = next()) != null);

        // Built from the captured order intent; sellers load in the background, so the test waits
        // until at least two rows exist before it checks their order.
        CompanyListActivity sellers = Robolectric.buildActivity(CompanyListActivity.class, order[0]).setup().get();
        RecyclerView rows = sellers.findViewById(R.id.rv_company);
        waitUntil(() -> rows.getChildCount() > 1);
        // nearest to the fed location first; Daw Hla Hla has sold all her stock
        assertEquals("Shwe Pyi Seed Farm", text(rows.getChildAt(0), R.id.tv_grower_name));
        // Every row must show the chosen variety, and the seller without stock must not appear at
        // all.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("Sin Thu Kha", text(rows.getChildAt(i), R.id.tv_grower_variety));
            assertFalse("Daw Hla Hla".equals(text(rows.getChildAt(i), R.id.tv_grower_name)));
        }

        // Counts taken before the order, so the new server records are read at these indexes
        // afterwards.
        int notified = TestServer.orderNotifications().size();
        int texted = TestServer.smsMessages().size();
        // With the call permission denied, the order button asks for it; Robolectric does not
        // answer permission requests, so the test grants the permission and delivers the result by
        // hand.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(rows.getChildAt(0).findViewById(R.id.btn_do_order));
        ShadowActivity.PermissionsRequest ask = shadowOf(sellers).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, ask.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        sellers.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The call is started for a result; delivering RESULT_OK back brings up the order
        // confirmation, whose positive button sends the order notification and the text message to
        // the test server.
        Intent call = shadowOf(sellers).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09420000003", call.getDataString());
        shadowOf(sellers).receiveResult(call, Activity.RESULT_OK, null);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the text message only, then reads both new records by the counts taken before
        // the order.
        waitUntil(() -> TestServer.smsMessages().size() > texted);
        Map<String, String> notification = TestServer.orderNotifications().get(notified);
        assertEquals("3", notification.get("seed_producerid"));
        assertEquals("1", notification.get("varietyid"));
        assertEquals("09420000003", TestServer.smsMessages().get(texted).get("to"));
        assertEquals(app.getString(R.string.text_order_success), text(latestDialog(), android.R.id.message));
    }

    @Test
    public void wizardAsksForLocationWantsAChoiceAndAConnectionAndOffersADirectCall() {
        // The GPS prompt's OK leads to the location settings screen and a toast.
        FarmerActivity home = farmerThroughTheGpsPrompt();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        assertEquals("Location Access", ShadowToast.getTextOfLatestToast());

        // Looked up first so the crop list is loaded; pressing next with nothing selected must
        // then give the selection toast.
        View groundnut = row(home, "Groundnut");
        click(home.findViewById(R.id.btn_next));
        assertEquals("Please select one.", ShadowToast.getTextOfLatestToast());

        tap(groundnut);
        click(home.findViewById(R.id.btn_next));
        // A direct call skips the variety step, so the order carries only the crop id and the fed
        // location.
        click(latestDialog().findViewById(R.id.iv_direct_call));
        Intent[] order = new Intent[1];
        waitUntil(() -> (order[0] = next()) != null);
        OrderVO vo = (OrderVO) order[0].getSerializableExtra(CompanyListActivity.ORDER_KEY);
        assertEquals("3", vo.cropId);
        assertTrue(vo.isCropOnly());
        assertEquals(21.95, ((Location) order[0].getParcelableExtra(CompanyListActivity.LOCATION_KEY)).getLatitude(), 1e-9);
        // nobody has groundnut seed left
        CompanyListActivity none = Robolectric.buildActivity(CompanyListActivity.class, order[0]).setup().get();
        // The empty view's message is set once the empty result arrives, hence the wait on its
        // text.
        ViewGroup empty = none.findViewById(R.id.empty_view);
        waitUntil(() -> "No seeds seller found.".equals(((TextView) empty.getChildAt(0)).getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());

        // A null active network counts as offline: pressing next gives the no-connection toast and
        // must not show a new dialog, which the identity check on the latest dialog proves.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Dialog before = ShadowDialog.getLatestDialog();
        click(home.findViewById(R.id.btn_next));
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoKnownLocationADirectCallWaitsForARealOne() {
        // With no last known fix, a direct call toasts and starts nothing; restoring the fix and
        // repeating the steps succeeds, so the location is looked up again rather than kept from
        // the failed attempt.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        FarmerActivity home = farmerFromLauncher();
        tap(row(home, "Groundnut"));
        click(home.findViewById(R.id.btn_next));
        click(latestDialog().findViewById(R.id.iv_direct_call));
        assertEquals("Your phone can't get location access.", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, mandalay);
        click(home.findViewById(R.id.btn_next));
        click(latestDialog().findViewById(R.id.iv_direct_call));
        Intent[] order = new Intent[1];
        waitUntil(() -> (order[0] = next()) != null);
        assertEquals(21.95, ((Location) order[0].getParcelableExtra(CompanyListActivity.LOCATION_KEY)).getLatitude(), 1e-9);
    }

    /** A location lookup that fails, as the platform does when it refuses location. */
    @Implements(LocationManager.class)
    public static class ShadowRefusingLocationManager extends ShadowLocationManager {
        /**
         * Replaces the lookup for every provider with a throw; only the test that names this
         * shadow in its config uses it.
         */
        @Implementation
        protected Location getLastKnownLocation(String provider) {
            throw new SecurityException("location refused");
        }
    }

    @Test
    @Config(shadows = ShadowRefusingLocationManager.class)
    public void aFailedLocationLookupAfterTheGpsPromptIsTold() {
        // With every lookup throwing, the step after the GPS prompt must show the toast rather
        // than crash.
        farmerThroughTheGpsPrompt();
        assertEquals("Your phone can't get location access.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallOutlivingTheSellersScreenStillSendsTheOrder() {
        farmerFromLauncher();
        // The sellers screen is built directly from newIntent with a fixed order and the fed
        // location, without the wizard.
        ActivityController<CompanyListActivity> sellers = Robolectric.buildActivity(CompanyListActivity.class,
                CompanyListActivity.newIntent(app, new OrderVO("1", "1"), mandalay)).setup();
        RecyclerView rows = sellers.get().findViewById(R.id.rv_company);
        waitUntil(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.btn_do_order));
        int call = shadowOf(sellers.get()).getNextStartedActivityForResult().requestCode;
        // recreate destroys the screen and builds a new instance; the call result is delivered to
        // that new instance, which must still show the confirmation and send the order.
        shadowOf(sellers.recreate().get()).callOnActivityResult(call, Activity.RESULT_OK, null);
        int notified = TestServer.orderNotifications().size();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> TestServer.orderNotifications().size() > notified);
        assertEquals("3", TestServer.orderNotifications().get(notified).get("seed_producerid"));
    }

    @Test
    public void cropAndSeasonListsStopLoadingWhenTheServerFailsOrOffline() {
        // Points the server property away from the test server so both lists' requests fail; the
        // finally block calls TestServer.start again whatever the outcome.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9/");
        try {
            AppCompatActivity crops = host(CropListFragment.newInstance());
            AppCompatActivity seasons = host(SeasonListFragment.newInstance());
            // Both lists must stop their refresh spinners after the failure.
            waitUntil(() -> !refreshing(crops) && !refreshing(seasons));
            assertEquals(app.getString(R.string.no_crop), emptyText(crops));
        } finally {
            TestServer.start();
        }
        // Offline, the crop list shows the no-crop message without any wait.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.no_crop), emptyText(host(CropListFragment.newInstance())));
    }

    @Test
    public void newsListOpensTheDetailAndANotifiedItemIsFetchedFirst() {
        FarmerActivity home = farmerFromLauncher();
        RecyclerView news = home.findViewById(R.id.rv_news);
        // The home's news list fills in the background with two items.
        waitUntil(() -> news.getChildCount() == 2);
        View first = news.getChildAt(0);
        String title = text(first, R.id.tv_news_title);
        click(first);
        // An item opened from the list carries news_notify false.
        Intent detail = next();
        assertFalse(detail.getBooleanExtra("news_notify", true));
        NewsDetailActivity shown = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        // Lets the detail screen load the item before its title is compared.
        idle();
        assertEquals(title, text(shown, R.id.tv_news_title));

        // With the news table emptied, a detail opened as notified must fetch its item from the
        // server and then show the news layout.
        db.newsDao().deleteNews();
        NewsDetailActivity notified = Robolectric.buildActivity(NewsDetailActivity.class,
                NewsDetailActivity.newIntent(app, "2", true)).setup().get();
        waitUntil(() -> "Seed demand for the next season".equals(text(notified, R.id.tv_news_title)));
        assertEquals(View.VISIBLE, notified.findViewById(R.id.ll_news).getVisibility());
    }

    @Test
    public void notificationOpensTheGivenScreen() {
        // Posts exactly one notification whose content intent is the given detail intent with its
        // extras.
        new NotificationHelper(app).createNotification("New seed", "Certified seed on sale",
                NewsDetailActivity.newIntent(app, "1", true));
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New seed", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(NewsDetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("id"));
        assertTrue(opens.getBooleanExtra("news_notify", false));
    }

    @Test
    public void exitClearsTheFarmerAndReturnsToLogin() {
        FarmerActivity home = farmerFromLauncher();
        // Waits until the home's background loads have filled both tables, so the exit step can be
        // seen to empty them.
        waitUntil(() -> rows("news") == 2 && rows("crop") == 3);
        // Exit finishes the home, opens the launcher, clears the farmer login flag and empties
        // both tables.
        drawer(home, R.id.nav_exit);
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SeedPreferences.getInstance(app).isFarmerLogin());
        assertEquals(0, rows("news") + rows("crop"));
    }

    @Test
    public void seasonListWhereAHostAddsItSetsTheSeason() {
        farmerFromLauncher();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A plain activity hosts the season list; tapping a season stores it in AppModel.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SeasonListFragment.newInstance()).commitNow();
        tap(row(host, "Winter"));
        assertEquals("2", AppModel.mSeason.id);
    }

    @Test
    @Config(shadows = ShadowAppTask.class)
    public void twoBackPressesOnTheHomeLeaveTheApp() {
        FarmerActivity home = farmerFromLauncher();
        home.onBackPressed();
        home.onBackPressed();
        // Two presses in a row leave no running task as recorded by ShadowAppTask.
        assertEquals(new ArrayList<>(), ShadowAppTask.running());
    }

    // ---- the steps ----

    /** The launcher, then the farmer entry once the launcher has its server token. */
    private FarmerActivity farmerFromLauncher() {
        // The farmer entry is clicked only after the launcher has stored its token.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> CSRF.csrfToken != null);
        click(login.findViewById(R.id.iv_framer));
        FarmerActivity home = open(FarmerActivity.class);
        assertTrue(SeedPreferences.getInstance(app).isFarmerLogin());
        return home;
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Consumes the next started intent, checks its target class and builds that activity from
        // it; with no started intent the lookup of its component fails.
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Location refused at first, then granted, and the GPS prompt answered with OK. */
    private FarmerActivity farmerThroughTheGpsPrompt() {
        // Denied, so the home asks for location when it starts; the two grant codes passed
        // afterwards assume the request holds both permissions.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        FarmerActivity home = farmerFromLauncher();
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Answers the GPS prompt with OK, then idles so the prompt's follow-up runs.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return home;
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when the host is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static boolean refreshing(Activity screen) {
        return ((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh)).isRefreshing();
    }

    private static String emptyText(Activity screen) {
        // The first child of the empty view holds its message.
        return ((TextView) ((ViewGroup) screen.findViewById(R.id.empty_view)).getChildAt(0)).getText().toString();
    }

    private void drawer(FarmerActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static RecyclerView list(Activity screen) {
        // The wizard list and the season list share this id.
        return screen.findViewById(R.id.rv_view);
    }

    /** The row of the wizard's (or season) list showing text, once loaded. */
    private static View row(Activity screen, String text) {
        // One-element array so the lambda can hand back the row; the list may be null before the
        // fragment is attached, and the last row with the text wins.
        View[] found = new View[1];
        waitUntil(() -> {
            RecyclerView list = list(screen);
            for (int i = 0; list != null && i < list.getChildCount(); i++)
                if (text.equals(text(list.getChildAt(i), R.id.tv_view)))
                    found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** A tap as the selection tracker sees it: down and up on the row. */
    private static void tap(View row) {
        // The selection tracker reacts to touch events, not to performClick, so a down and an up
        // with the same timestamp are sent at the row's centre, in the list's coordinates.
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            list.dispatchTouchEvent(event);
            // Returns the event to the MotionEvent pool once the list has handled it.
            event.recycle();
        }
        idle();
    }

    private int rows(String table) {
        // Raw count query; the table name is concatenated from the test's own literals.
        try (android.database.Cursor cursor = db.query("select count(*) from " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private boolean played(int sound) {
        // Compares the resource id each player was given as its data source.
        return players.stream().anyMatch(player -> player.getSourceResId() == sound);
    }

    private Intent next() {
        // Pops the next started activity from the application's queue; each call consumes one
        // intent and returns null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        // Idles first so a dialog shown by the last action exists; the cast assumes it is an
        // AlertDialog.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs the tasks due within the next 50 ms of the paused main looper's clock, advancing
        // that clock so delayed posts fire too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Background threads such as requests to the test server run in real time, so each round idles
     * the main looper to deliver their posted callbacks and then sleeps 20 ms to let them
     * progress, failing after 20 seconds of wall-clock time.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
