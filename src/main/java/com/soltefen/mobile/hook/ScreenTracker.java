package com.soltefen.mobile.hook;

import android.app.Activity;

import com.soltefen.mobile.events.UiEvent;

/**
 * Told of each screen whose window was hooked: an activity, or a fragment with its event.
 */
public interface ScreenTracker {

    void track(Activity activity);

    void track(String screenName, UiEvent event);
}
