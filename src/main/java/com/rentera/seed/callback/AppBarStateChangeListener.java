package com.rentera.seed.callback;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an app bar's offsets into states: offset 0 is EXPANDED, an offset as far as the whole
 * scroll range is COLLAPSED, anything between is IDLE. EXPANDED and COLLAPSED are reported once
 * when reached; IDLE is reported on every offset change, with the offset, so a listener can follow
 * the bar while it moves.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState || state == State.IDLE) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
