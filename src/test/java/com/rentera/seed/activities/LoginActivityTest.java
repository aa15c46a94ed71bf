/*
 * Drives the login screen through Robolectric as a user would: the first-run language choice and
 * restart, the help sound with its timed indicators, the farmer entry, and the grower logins by
 * producer number and by QR code, with the replacement seed server answering the network calls.
 * setUp points the app at that server, reopens ButterKnife's click gate and gives both help sounds
 * a 20 s length, which the timing tests rely on. Tests store language and login state through
 * SeedPreferences before launching. click, launch and waitFor advance the main looper so posted
 * and asynchronous work lands before the assertions, and started pops the next started intent to
 * show where a screen went.
 */
package com.rentera.seed.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.rentera.seed.R;
import com.rentera.seed.TestServer;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rentera.seed.activities.farmer.FarmerActivity;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.components.mmfont.MMFontUtils;
import com.rentera.seed.data.vos.CSRF;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.FontConvertUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The launcher screen, its help voice, the farmer entry and the grower logins, run as a user does,
 * against the replacement seed server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The application of the current test's sandbox, set in setUp.
     */
    private Application app;
    /**
     * The app's preference store, used to seed language and login state and to read back what the
     * screens saved.
     */
    private SeedPreferences pref;

    @Before
    public void setUp() throws Exception {
        // Sets the server property before any screen in the test is built.
        TestServer.start();
        // Reopens ButterKnife's shared click gate by reflection; an earlier test may have left it
        // shut, and then every click in this one would be ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        pref = SeedPreferences.getInstance(app);
        // The help sounds play for 20 s.
        for (int raw : new int[]{R.raw.help_eng, R.raw.help_mm})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    /**
     * ButterKnife's click listeners share one flag that takes no click until the main looper has run
     * after one; a test that ended without that leaves it shut.
     */
    static void click(View view) {
        view.performClick();
        // Idling runs the posted work that reopens the gate, along with anything else the click
        // queued, so the next click counts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the manifest declares as MAIN/LAUNCHER. */
    static <T> T launch(Application app) throws Exception {
        // Resolves the launcher entry within this app's package, as Start does, so the tests
        // follow the manifest and not a fixed class.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Activity> cls = (Class<? extends android.app.Activity>) Class.forName(info.activityInfo.name);
        // The unchecked cast to T only fails at the caller's assignment, if the launched class is
        // not the type the caller expects.
        T activity = (T) Robolectric.buildActivity(cls, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one that is already true returns at once;
        // otherwise the loop runs up to 500 rounds of 20 ms, about 10 s, each idling the main
        // looper so results posted from background threads are delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition met on the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String started(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start
        // in order; null means nothing more was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String message(Dialog dialog) {
        // Reads the text an AlertDialog shows in the platform's message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstLaunchAsksForTheLanguageStoresItAndRestartsInIt() throws Exception {
        // No language is stored yet, so the launcher shows the chooser fragment tagged "cal" and
        // has no help player.
        LoginActivity login = launch(app);
        DialogFragment chooser = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("cal");
        assertNotNull(chooser);
        assertNull(login.mp);

        // Picking English stores the language, finishes this screen and starts a restart intent.
        click(chooser.getDialog().findViewById(R.id.english));
        assertEquals("ENGLISH", pref.getLanguage());
        assertTrue(login.isFinishing());
        Intent restart = shadowOf(login).getNextStartedActivity();
        // Building from the restart intent plays out the restart; with the language now stored,
        // the chooser is not shown again and the help sound starts.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("cal"));
        assertEquals("Farmer", ((TextView) again.findViewById(R.id.tv_farmer)).getText().toString());
        assertEquals(app.getString(R.string.ministry_name), again.tvMinistryName.getText().toString());
        assertTrue(again.mp.isPlaying());
    }

    @Test
    public void choosingMyanmarRestartsTheScreenInMyanmar() throws Exception {
        LoginActivity login = launch(app);
        DialogFragment chooser = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("cal");
        click(chooser.getDialog().findViewById(R.id.myanmar));
        assertEquals("MYANMAR", pref.getLanguage());
        // The restart intent is read and built in one step, as in the English test.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(MMFontUtils.mmText("တောင်သူ").toString(), ((TextView) again.findViewById(R.id.tv_farmer)).getText().toString());
        assertEquals(MMFontUtils.mmText("မျိုးစေ့ထုတ်လုပ်သူ").toString(), ((TextView) again.findViewById(R.id.tv_seed_grower)).getText().toString());
        assertEquals(MMFontUtils.mmText("မျိုးစေ့ သတင်းအချက်အလက်စနစ်").toString(), again.tvSystemName.getText().toString());
    }

    @Test
    public void freshStartWithMyanmarStoredOpensTheFarmerHomeInMyanmar() throws Exception {
        // With a language stored and the farmer logged in, the launcher skips its own screen.
        pref.saveLanguageState("MYANMAR");
        pref.saveFarmerLogin(true);
        // finished in onCreate, the launcher goes no further, as on a phone
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertTrue(login.isFinishing());
        // The forwarded intent leads to the farmer screen, whose title and first two tab labels
        // must match the converted Myanmar texts.
        FarmerActivity farmer = Robolectric.buildActivity(FarmerActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(FontConvertUtils.convert("တောင်သူ"), ((CollapsingToolbarLayout) farmer.findViewById(R.id.collapse_bar)).getTitle().toString());
        TabLayout tabs = farmer.findViewById(R.id.tabs);
        assertEquals(FontConvertUtils.convert("မှာယူရန်"), tabs.getTabAt(0).getText().toString());
        assertEquals(FontConvertUtils.convert("သတင်းနှင့် ကြေညာချက်များ"), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void helpVoicePlaysWithItsIndicatorsAndTheButtonStartsAndStopsIt() throws Exception {
        pref.saveLanguageState("MYANMAR");
        LoginActivity login = launch(app);
        // The stored Myanmar language selects the help_mm sound, which is already playing at
        // launch.
        assertEquals(R.raw.help_mm, shadowOf(login.mp).getSourceResId());
        assertTrue(login.mp.isPlaying());
        View farmer = login.findViewById(R.id.iv_farmer_indicator);
        View producer = login.findViewById(R.id.iv_producer_indicator);

        // Timed against the 20 s length set in setUp: at 7 s only the farmer indicator shows, at 7
        // + 8 = 15 s only the producer one, and at 15 + 6 = 21 s the sound has ended and both are
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, farmer.getVisibility());
        assertEquals(View.GONE, producer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, farmer.getVisibility());
        assertEquals(View.VISIBLE, producer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(login.mp.isPlaying());
        assertEquals(View.GONE, producer.getVisibility());

        // A click restarts the sound and changes the button's label; the second click stops it,
        // puts the label back and hides the indicator.
        click(login.tvPlay);
        assertTrue(login.mp.isPlaying());
        assertEquals("ပြီးပါပြီ", login.tvPlay.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, farmer.getVisibility());
        click(login.tvPlay);
        assertFalse(login.mp.isPlaying());
        assertEquals("အကူအညီ", login.tvPlay.getText().toString());
        assertEquals(View.GONE, farmer.getVisibility());
    }

    @Test
    public void eachHelpPlayerIsReleasedWhenReplacedAndWithTheScreen() throws Exception {
        pref.saveLanguageState("ENGLISH");
        // Built through a kept controller, not launch, so the test can later drive pause, stop,
        // restart and destroy on the same screen.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        MediaPlayer first = login.mp;
        // 21 s passes the sound's 20 s length, so the first player has played to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        click(login.tvPlay); // played to the end: play again
        // END is the MediaPlayer state after release(), so the finished player was released when
        // the click replaced it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = login.mp;
        click(login.tvPlay); // stop
        click(login.tvPlay); // play again
        // Stopping and playing again also swaps in a new player and releases the one before.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertTrue(login.mp.isPlaying());

        // leaving and coming back: the stopped player serves the buttons until the screen goes
        screen.pause().stop().restart().start().resume();
        // After coming back, the first click only puts the button back on its help label; the
        // second starts the sound again.
        click(login.tvPlay);
        assertEquals(app.getString(R.string.help), login.tvPlay.getText().toString());
        click(login.tvPlay);
        assertTrue(login.mp.isPlaying());
        MediaPlayer last = login.mp;
        // Destroying the screen releases the player it held last.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void farmerEntryOpensTheFarmerScreen() throws Exception {
        pref.saveLanguageState("ENGLISH");
        LoginActivity login = launch(app);
        click(login.findViewById(R.id.iv_framer));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FarmerActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the farmer screen runs its start-up; after that, a fresh launch is expected
        // to forward straight to it.
        Robolectric.buildActivity(FarmerActivity.class, next).setup();

        // the farmer stays logged in: the next launch goes straight to the farmer screen
        assertEquals(FarmerActivity.class.getName(), started(launch(app)));
    }

    @Test
    public void growerLoginByProducerNumber() throws Exception {
        pref.saveLanguageState("ENGLISH");
        LoginActivity login = launch(app);
        // Waits until CSRF.csrfToken is filled, which happens asynchronously after the launch,
        // before any login is tried.
        waitFor(() -> CSRF.csrfToken != null);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Keeps the current network info to restore later, then reports no active network, so the
        // grower entry shows the open-internet message and not the chooser.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(login.findViewById(R.id.iv_seed_grower));
        assertEquals(app.getString(R.string.open_internet), message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        // Back online, the same tap opens the chooser of login methods.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(login.findViewById(R.id.iv_seed_grower));
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.tv_passcode_login));
        // Choosing the passcode login closes the chooser and starts the passcode screen.
        assertFalse(chooser.isShowing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PasscodeLoginActivity.class.getName(), next.getComponent().getClassName());

        PasscodeLoginActivity passcode = Robolectric.buildActivity(PasscodeLoginActivity.class, next).setup().get();
        click(passcode.btnLogin);
        // An empty producer number sets an error on the field; the latest dialog is still the
        // closed chooser, so no loading dialog was shown and no request was made.
        assertNotNull(passcode.edProducerNo.getError());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no request made

        passcode.edProducerNo.setText("SP-9999");
        // Counts the dialogs shown so far, so index shown picks the first one this click opens,
        // the loading dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        click(passcode.btnLogin);
        Dialog loading = ShadowDialog.getShownDialogs().get(shown); // a fast answer may show another after it
        // The loading dialog closing marks the server's answer; the unknown number SP-9999 leaves
        // the app logged out with no screen started.
        waitFor(() -> !loading.isShowing());
        assertFalse(pref.isLogin());
        assertNull(started(passcode));

        passcode.edProducerNo.setText("SP-1001");
        click(passcode.btnLogin);
        // SP-1001 is known to the server: the login stores producer id 1, saves the producer and
        // township records the next lines read back, and sends a device token the server keeps
        // under id 1.
        waitFor(pref::isLogin);
        assertEquals("1", pref.retrieveSeedProducerId());
        assertEquals("U Kyaw Win", passcode.getAppModel().getSeedProducerById("1").name);
        assertEquals("Pyinmana", passcode.getAppModel().getTownshipById("1").township);
        assertNotNull(TestServer.deviceTokens().get("1"));
        // The grower screen is started and the passcode screen finishes.
        assertEquals(SeedGrowerActivity.class.getName(), started(passcode));
        assertTrue(passcode.isFinishing());
        // the login is kept: the next launch goes straight to the grower screen
        assertEquals(SeedGrowerActivity.class.getName(), started(launch(app)));
    }

    @Test
    public void growerLoginByQrCode() throws Exception {
        pref.saveLanguageState("ENGLISH");
        LoginActivity login = launch(app);
        waitFor(() -> CSRF.csrfToken != null);
        click(login.findViewById(R.id.iv_seed_grower));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_login));
        // Without the camera permission, the QR option asks for it; Robolectric records the
        // request as a started intent, which the next line consumes so that the scanner's intent
        // is the next one read.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(login).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The test grants the permission and calls the result callback itself; once it is granted,
        // the login screen starts the scanner.
        login.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), next.getComponent().getClassName());

        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, next).setup().get();
        // Runs the scanner's posted start-up work before a scan result is handed in.
        shadowOf(Looper.getMainLooper()).idle();
        // The server rejects the code 999: the failure dialog appears asynchronously and no login
        // is stored.
        scanner.handleResult(new Result("999", null, null, BarcodeFormat.QR_CODE));
        waitFor(() -> message(ShadowDialog.getLatestDialog()).equals(app.getString(R.string.fail_login_description)));
        assertFalse(pref.isLogin());
        // The dialog's positive button closes the scanner.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(scanner.isFinishing());

        // A fresh scanner from the same intent, since the first one has finished.
        scanner = Robolectric.buildActivity(QRScannerActivity.class, next).setup().get();
        // Code 2 logs in producer id 2 and forwards to the grower screen; a new AppModel reads the
        // stored producer record back.
        scanner.handleResult(new Result("2", null, null, BarcodeFormat.QR_CODE));
        waitFor(pref::isLogin);
        assertEquals("2", pref.retrieveSeedProducerId());
        assertEquals("Daw Hla Hla", new AppModel(app).getSeedProducerById("2").name);
        assertEquals(SeedGrowerActivity.class.getName(), started(scanner));
    }
}
