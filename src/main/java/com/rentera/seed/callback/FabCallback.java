package com.rentera.seed.callback;

/**
 * Lets a page show (true) or hide (false) its host's add button.
 */
public interface FabCallback {
    void setFloatingActionButtonVisible(boolean isShow);
}
