package com.rentera.seed.callback;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener whose callbacks do nothing, so a user overrides only the ones it needs.
 */
public class TabLayoutListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
