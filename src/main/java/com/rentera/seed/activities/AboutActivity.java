/*
 * Shows a screen with a toolbar and the installed version name, filled into the version string
 * resource.
 */
package com.rentera.seed.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    MMTextView tvVersion;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Fills the toolbar and version label, which must happen before setSupportActionBar uses
        // the toolbar.
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        // Comes after setSupportActionBar, since it acts on the action bar that call installs.
        setBackNavigation(true);

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }
}
