package com.rentera.seed.share_preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.rentera.seed.R;
import com.rentera.seed.TestServer;
import com.rentera.seed.activities.LoginActivity;
import com.rentera.seed.activities.farmer.FarmerActivity;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.dialogs.CalMethodChooseDialog;
import com.rentera.seed.utils.LanguageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Preferences one screen writes and another reads. (The voice help switch is covered through
 * SettingsActivity in activities/SettingsActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class SeedPreferencesTest {

    /**
     * The language chooser stores the choice and restarts its screen; the readers then see it.
     */
    @Test
    public void chosenLanguageIsTheOneTheAppReads() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("", SeedPreferences.getInstance(activity).getLanguage());
        int[] restarts = {0};
        CalMethodChooseDialog dialog = CalMethodChooseDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "cal");
        dialog.restartActivity(() -> restarts[0]++);
        idle();

        dialog.getView().findViewById(R.id.myanmar).performClick();
        idle();
        assertTrue(LanguageHelper.isMyanmarLanguage(activity));
        assertEquals("mm", new LanguageHelper(activity).language);

        dialog.getView().findViewById(R.id.english).performClick();
        idle();
        assertFalse(LanguageHelper.isMyanmarLanguage(activity));
        assertEquals("en", new LanguageHelper(activity).language);
        assertEquals(2, restarts[0]);
    }

    /**
     * The logins the grower and farmer screens store decide where the next launch goes: the grower
     * home first, the farmer home after the grower logs out, the login screen itself after the
     * farmer exits.
     */
    @Test
    public void storedLoginsRouteTheNextLaunch() {
        TestServer.start();
        SeedPreferences pref = SeedPreferences.getInstance(RuntimeEnvironment.getApplication());
        pref.saveFarmerLogin(true);
        pref.saveSeedProducerId("1");
        pref.saveLogin(true);

        LoginActivity grower = launch();
        assertEquals(SeedGrowerActivity.class.getName(), nextScreen(grower));
        grower.getAppModel().clearProducerData(grower);
        assertEquals(FarmerActivity.class.getName(), nextScreen(launch()));

        pref.saveFarmerLogin(false);
        LoginActivity none = launch();
        assertNull(nextScreen(none));
        assertFalse(none.isFinishing());
    }

    /**
     * Only onCreate: a launch that routes on finishes there, and Android then runs no onStart.
     */
    private static LoginActivity launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        idle();
        return login;
    }

    private static String nextScreen(LoginActivity login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
