/*
 * Runs two Robolectric screens: About must show its version text and the app name, and the voice
 * switch in Settings must flip the stored voice-help flag through SeedPreferences each time its
 * row is clicked. The switch is clicked through its row in the fragment's list, which the test
 * lays out by hand so that the row exists as a child view.
 */
package com.rentera.seed.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.seed.R;
import com.rentera.seed.share_preference.SeedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * About and Settings: the voice help switch writes what the order screen reads through
 * SeedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Seed", about.getString(R.string.app_name));
    }

    @Test
    public void voiceSwitchTurnsTheVoiceHelpOffAndOn() {
        Context app = RuntimeEnvironment.getApplication();
        SeedPreferences.enabledVoiceHelp(app, true); // as the farmer screen does on its first start
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets the settings fragment attach and bind its preference list before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        SwitchPreferenceCompat voice = fragment.findPreference("pref_enable_voice");
        // The stored flag is true, so the switch starts checked with the Enabled summary.
        assertEquals("Enabled", voice.getSummary());

        RecyclerView list = fragment.getListView();
        // measure(0, 0) passes UNSPECIFIED specs, then a fixed 480 x 800 layout creates the row
        // views; the test relies on the first row being the voice switch.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clicking the row toggles the switch, which updates its summary and writes the flag
        // through SeedPreferences.
        list.getChildAt(0).performClick();
        assertFalse(voice.isChecked());
        assertEquals("Disabled", voice.getSummary());
        assertFalse(SeedPreferences.isEnabledVoiceHelp(app));

        // A second click on the same row turns the flag back on.
        list.getChildAt(0).performClick();
        assertTrue(SeedPreferences.isEnabledVoiceHelp(app));
    }
}
