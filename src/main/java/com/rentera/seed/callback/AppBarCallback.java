package com.rentera.seed.callback;

/**
 * The collapsing app bar's state, for a page that keeps a view above the bar's lower edge.
 */
public interface AppBarCallback {
    void onCollapsed();

    /**
     * itemHeight is the bar's collapse range: how far its lower edge lies below the toolbar.
     */
    void onExpanded(int itemHeight);

    void onScrolling();

    /**
     * height is what is left of the collapse range at the current offset, never below 0.
     */
    void onScrolling(int height);
}
