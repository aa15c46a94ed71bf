package com.rentera.seed.share_preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.seed.R;
import com.rentera.seed.dialogs.CalMethodChooseDialog;
import com.rentera.seed.fragments.SettingsFragment;
import com.rentera.seed.utils.LanguageHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Preferences one screen writes and another reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SeedPreferencesTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The farmer home turns voice help on at first run; the settings switch shows it and turns it
     * off and on again for the order screen, which reads SeedPreferences.isEnabledVoiceHelp.
     */
    @Test
    public void settingsSwitchDrivesTheOrderScreensVoiceHelp() {
        assertFalse(SeedPreferences.getSettingPref(activity));
        SeedPreferences.enabledVoiceHelp(activity, true);
        SeedPreferences.saveSettingPref(activity, true);

        SettingsFragment fragment = SettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        Preference voice = fragment.findPreference("pref_enable_voice");
        assertEquals("Enabled", voice.getSummary().toString());

        RecyclerView list = fragment.getListView();
        list.getChildAt(0).performClick();
        assertFalse(SeedPreferences.isEnabledVoiceHelp(activity));
        list.getChildAt(0).performClick();
        assertTrue(SeedPreferences.isEnabledVoiceHelp(activity));
        assertTrue(SeedPreferences.getSettingPref(activity));
    }

    /**
     * The language chooser stores the choice, restarts its screen, and every reader then sees it.
     */
    @Test
    public void chosenLanguageIsTheOneTheAppReads() {
        assertEquals("", SeedPreferences.getInstance(activity).isLanguage());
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
        assertEquals("ENGLISH", SeedPreferences.getInstance(activity.getApplicationContext()).isLanguage());
        assertEquals(2, restarts[0]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
