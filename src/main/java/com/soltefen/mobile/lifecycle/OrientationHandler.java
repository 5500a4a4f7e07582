/*
 * Tracks the device orientation from configuration changes and notifies listeners only when it
 * changes to a defined value. On the four trim-memory levels handled below, it moves the
 * ViewStackManager into the background.
 */
package com.soltefen.mobile.lifecycle;

import android.content.res.Configuration;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ViewStackManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationHandler extends ComponentCallbacksLogger  {

    public static final Logger logger = LogFactory.getLogger(OrientationHandler.class);
    public ViewStackManager appSession;
    /**
     * A copy-on-write list, so each notification walks a snapshot and a listener added meanwhile
     * does not disturb the loop.
     */
    public List<Listeners.OrientationListener> orientationListeners = new CopyOnWriteArrayList<Listeners.OrientationListener>();
    /**
     * Starts undefined, so the first defined orientation reported, such as portrait, counts as a
     * change and is announced.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    public OrientationHandler(ViewStackManager appSession) {
        this.appSession = appSession;
    }

    private boolean updateOrientation(int newOrientation) {
        int currentOrientation = orientation;
        // An undefined new value is ignored and the last known orientation is kept.
        if (newOrientation != currentOrientation && newOrientation != Configuration.ORIENTATION_UNDEFINED) {
            logger.log('d', "Orientation changed from %d to %d", currentOrientation, newOrientation);
            orientation = newOrientation;
            return true;
        }
        return false;
    }

    private void notifyOrientationChanged() {
        for (Listeners.OrientationListener listener : orientationListeners) {
            // Each listener runs in its own try, so one that throws does not stop the rest from
            // being notified.
            try {
                listener.onOrientationChanged(OrientationHandler.this, orientation);
            } catch (Exception e) {
                logger.log('e', "Exception when calling OrientationChangedListener %s", e, listener);
            }
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Adds an Orientation listener to the session.
     *
     * @param orientationListener the orientation listener, can be null
     */
    public void addOrientationListener(Listeners.OrientationListener orientationListener) {
        // Null is ignored; duplicates are not checked, so a listener added twice is notified
        // twice.
        if (orientationListener != null) {
            logger.log('i', "New Orientation changed listener %s added", orientationListener);
            orientationListeners.add(orientationListener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (updateOrientation(newConfig.orientation)) {
                notifyOrientationChanged();
            }
        } catch (Exception e) {
            logger.log('e', "Exception when processing onConfigurationChanged event", e);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels other than these four are ignored.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                try {
                    logger.log('i', "Application enter background");
                    // Repeated trim calls reach onBackground only while the session is not already
                    // in the background.
                    if (!appSession.isInBackground()) {
                        appSession.onBackground();
                    }
                } catch (Exception e) {
                    logger.log('e', "Exception when processing onTrimMemory event", e);
                }
                break;
        }
    }

}
