package com.soltefen.mobile.lifecycle;

import android.app.Activity;

import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.viewstack.ServiceLocator;

/**
 * Application Callbacks
 */
public interface Listeners {

    /**
     * Listen to application (session) start/stop events.
     */
    interface SessionListener {
        /**
         * called when app resumed.
         */
        void onSessionStarted(ServiceLocator serviceLocator);

        /**
         * called when app paused.
         */
        default void onSessionPaused() {
        }

        /**
         * called when session stopped
         */
        void onSessionStopped();
    }

    /**
     * Listen to screen visibility events.
     * For example,
     * To start/stop logic per screen.
     */
    interface ViewStateListener {
        /**
         * called when the window gains focus.
         */
        void onFocusGained(Object source);

        /**
         * called when the window loses focus, as another window may have come up.
         */
        void onRootsChanged(Object source);

        /**
         * called when the window or popup is dismissed.
         */
        void onDismissed(Object source);
    }

    /**
     * Listen to screen creation events.
     * For example,
     * To start/stop logic per screen.
     */
    interface ActivityListener {

        /**
         * called when an activity is destroyed.
         */
        void onActivityDestroyed(Object source, Activity activity, String activityName);

        /**
         * called when an activity is paused.
         */
        void onActivityPaused(Object source, Activity activity, String activityScreenId);

        /**
         * called when an activity is stopped.
         */
        void onActivityStopped(Object source, Activity activity, String activityScreenId);
    }

    /**
     * Receives fragment lifecycle callbacks from FragmentEventDispatcher; a throwing
     * implementation is logged there and does not block other listeners.
     */
    interface FragmentListener {

        /**
         * called when a fragment is started.
         *
         * @param fragmentName
         */
        void onFragmentStarted(String fragmentName);

        /**
         * called when a fragment is resumed.
         *
         * @param fragmentName
         */
        void onFragmentResumed(String fragmentName, UiEvent uiEvent);

        /**
         * called when a fragment is created.
         *
         * @param fragmentName
         */
        void onFragmentCreated(String fragmentName);

        /**
         * called when a fragment is appeared.
         *
         * @param fragmentName
         */
        void onFragmentAppeared(String fragmentName, UiEvent uiEvent);

        /**
         * called when a fragment is paused.
         *
         * @param fragmentName
         */
        void onFragmentPaused(String fragmentName, UiEvent uiEvent);
    }

    /**
     * Listen to View created/destroyed events.
     */
    interface ViewListener {
        /**
         * called when an view is created.
         */
        void onViewCreated(Object source);

        /**
         * called when an view is destroyed.
         */
        void onViewDestroyed(Object source);
    }

    /**
     * Listen to View attached/detached from window events.
     */
    interface ViewAttachListener {
        /**
         * called when the back key is pressed.
         */
        void onBackPressed(Object source);

        /**
         * called when the menu key is pressed.
         */
        void onMenuPressed(Object source);
    }

    /**
     * Listen to Activity/Fragment creation/destroying events.
     * These callbacks are called when screen Activity and connected Fragments are created/destroyed.
     * An Activity/Fragment is considered created/destroyed when they are no longer present/gone in the view hierarchy.
     */
    interface ScreenRenderListener {

        /**
         * Configuration key under which a screen render delay in milliseconds can be supplied.
         */
        String SCREEN_RENDER_DELAY_KEY = "screenRenderTimeDelayMs";

        /**
         * Render delay used when no value is configured under SCREEN_RENDER_DELAY_KEY.
         */
        long DEFAULT_RENDER_DELAY_MS = 700;

        /**
         * called when an activity is created.
         *
         * @param source       the screen rendering trigger e.g. application/activity/fragment
         * @param instance     the activity or fragment
         * @param activityName the activity name
         */
        void onActivityCreated(Object source, Activity instance, String activityName);

        /**
         * called when an activity is resumed.
         *
         * @param source   the screen rendering trigger e.g. application/activity/fragment
         * @param instance the activity or fragment
         * @param name     the screen name
         */
        void onActivityResumed(Object source, Activity instance, String name);

        /**
         * called when an activity is started.
         *
         * @param source       the screen rendering trigger e.g. application/activity/fragment
         * @param instance     the activity or fragment
         * @param activityName the activity name
         */
        void onActivityStarted(Object source, Activity instance, String activityName);

        /**
         * called when an activity appears on screen.
         *
         * @param source   the screen rendering trigger e.g. application/activity/fragment
         * @param instance the activity or fragment
         * @param name     the screen name
         */
        void onActivityAppear(Object source, Activity instance, String name);
    }

    /**
     * Listen to device configuration (orientation) changed event
     */
    interface OrientationListener {
        /**
         * called when device configuration changed
         *
         * @param source
         * @param orientation
         */
        void onOrientationChanged(Object source, int orientation);
    }
}
