/*
 * Sets up the settings screen: a toolbar with a back arrow, and the settings fragment in
 * main_frame.
 */
package com.rentera.seed.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.fragments.SettingsFragment;

/**
 * Hosts {@link SettingsFragment}: the farmer's voice help switch.
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binds the toolbar before it becomes the action bar.
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        setBackNavigation(true);

        // On recreation, the fragment manager restores the fragment already in main_frame, so it
        // is not replaced with a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, SettingsFragment.newInstance())
                    .commit();
        }
    }
}
