package com.rentera.seed.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a list's scrolls apart by direction: dy < 0 is a scroll up, dy > 0 a scroll down.
 */
public class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Shows the host's add button while the list scrolls up and hides it while it scrolls down.
     */
    public static OnVerticalScrollListener getOnVerticalScrollListener(final FabCallback callback) {
        return new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {
                callback.setFloatingActionButtonVisible(true);
            }

            @Override
            public void onScrolledDown() {
                callback.setFloatingActionButtonVisible(false);
            }
        };
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
    }

    public void onScrolledUp() {
    }

    public void onScrolledDown() {
    }
}
