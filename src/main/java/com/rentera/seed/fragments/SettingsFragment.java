/*
 * Shows the settings screen from R.xml.settings_preference and keeps the voice-help switch's
 * summary and a separate stored boolean, KEY_ENABLE_VOICE, in step with the switch.
 */
package com.rentera.seed.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.rentera.seed.R;

public class SettingsFragment extends PreferenceFragmentCompat {
    public SettingsFragment() {}

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preference, rootKey);

        // The summary is first set from KEY_ENABLE_VOICE, not from the switch's own key, so on a
        // first run it reads "Disabled" because the default is false.
        SwitchPreferenceCompat voiceMode = getPreferenceManager().findPreference("pref_enable_voice");
        if (isEnableVoiceHelp()) {
            voiceMode.setSummary("Enabled");
        } else {
            voiceMode.setSummary("Disabled");
        }

        // Returning false leaves the click unconsumed, so it goes on to the fragment's
        // preference-tree click handling.
        voiceMode.setOnPreferenceClickListener(preference -> {
            if (voiceMode.isChecked()) {
                voiceMode.setSummary("Enabled");
                saveVoiceHelp(true);
            } else {
                voiceMode.setSummary("Disabled");
                saveVoiceHelp(false);
            }
            return false;
        });
    }

    private void saveVoiceHelp(boolean enable) {
        getPreferenceManager().getSharedPreferences()
                .edit()
                .putBoolean("KEY_ENABLE_VOICE", enable)
                .apply();
    }

    private boolean isEnableVoiceHelp() {
        return getPreferenceManager().getSharedPreferences()
                .getBoolean("KEY_ENABLE_VOICE", false );
    }
}
