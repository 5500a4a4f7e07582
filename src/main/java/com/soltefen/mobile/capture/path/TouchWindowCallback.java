/*
 * Wraps a window's callback so that observers see each window event before the wrapped callback
 * handles it. Touch events go to the GestureSource. Back and menu key presses go to key listeners.
 * Detach, panel preparation and focus changes go to panel listeners. Each notification sits in a
 * try/catch on Throwable, so a failing detector or listener is only logged and the super call
 * still runs. The super call's result is always returned unchanged, so this class never consumes
 * or alters an event.
 */
package com.soltefen.mobile.capture.path;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TouchWindowCallback extends WindowCallbackWrapper {
    public static final Logger LOG = LogFactory.getLogger(TouchWindowCallback.class);

    public int windowId;
    public GestureSource touchDetector;
    public KeyEventFilter keyFilter;
    public List<Listeners.ViewStateListener> panelListeners = new ArrayList<>();
    public List<Listeners.ViewAttachListener> keyListeners = new ArrayList<>();
    public String activityName;

    /**
     * A callback that will be called for every event the activity window gets. Used to get touch screen events.
     *
     * @param originalCallback - the original callback used by the window.
     * @param touchDetector    - Class listening on OS touch events and creating UI events indicating a screen touch.
     */
    public TouchWindowCallback(Window.Callback originalCallback, GestureSource touchDetector, int windowId) {
        super(originalCallback);
        // Checked before any field is set because dispatchTouchEvent calls the detector on every
        // touch; a null detector fails construction with a NullPointerException carrying this
        // message.
        Objects.requireNonNull(touchDetector, "TouchEventDetector can't be null");
        this.windowId = windowId;
        this.touchDetector = touchDetector;
        // Each instance gets its own filter; the filter holds no state, so it only decides which
        // key events count as back or menu presses.
        this.keyFilter = new KeyEventFilter();
    }

    /**
     * The activity name is stored and logged here only; no other method in this class reads it.
     */
    public TouchWindowCallback(Window.Callback originalCallback, GestureSource touchDetector, String activityName, int windowId) {
        this(originalCallback, touchDetector, windowId);
        this.activityName = activityName;
        LOG.log('d', "Create window callback for a window associated with Activity %s", activityName);
    }

    /**
     * For each listener, back maps to onBackPressed and menu maps to onMenuPressed, and all other
     * codes are ignored. For example, one KEYCODE_BACK event with two listeners produces two
     * onBackPressed calls, in the order the listeners were added.
     */
    private void notifyKeyListeners(int keyCode) {
        for (Listeners.ViewAttachListener keyListener : keyListeners) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    keyListener.onBackPressed(this);
                    break;
                case KeyEvent.KEYCODE_MENU:
                    keyListener.onMenuPressed(this);
                    break;
                default:
                    break;
            }
        }
    }

    private void notifyDetached() {
        for (Listeners.ViewStateListener panelListener : panelListeners) {
            panelListener.onDismissed(this);
        }
    }

    private void notifyFocusGained() {
        for (Listeners.ViewStateListener panelListener : panelListeners) {
            panelListener.onFocusGained(this);
        }
    }

    /**
     * Reports onRootsChanged, which is sent both when a panel is prepared and when the window
     * loses focus.
     */
    private void notifyPanelPrepared() {
        for (Listeners.ViewStateListener panelListener : panelListeners) {
            panelListener.onRootsChanged(this);
        }
    }

    /**
     * Null listeners are dropped, but duplicates are not, so a listener added twice is notified
     * twice per event.
     */
    public void addKeyListener(Listeners.ViewAttachListener listener) {
        if (null != listener)
            keyListeners.add(listener);
    }

    public void addPanelListener(Listeners.ViewStateListener listener) {
        if (null != listener)
            panelListeners.add(listener);
    }

    public int getWindowId() {
        return windowId;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // Only down events pass the filter, so a press followed by a release notifies once.
            // Auto-repeat events also arrive as ACTION_DOWN, so they notify again.
            if (keyFilter.isBackOrMenuPress(event))
                notifyKeyListeners(event.getKeyCode());

        } catch (Throwable e) {
            LOG.log('e', "failed to dispatchKeyEvent", e);
        }

        // The wrapped callback still receives every key event, including back and menu.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The detector sees the raw event before the window does, so it records the touch even
            // if the wrapped callback later consumes it.
            touchDetector.handleMotionEvent(event);
        } catch (Throwable e) {
            LOG.log('e', "failed to handle touch event", e);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            notifyDetached();
        } catch (Throwable e) {
            LOG.log('e', "failed to onDetachedFromWindow", e);
        }
        // Listeners are told about the dismissal first, while the wrapped callback has not yet
        // processed the detach.
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        try {
            notifyPanelPrepared();
        } catch (Throwable e) {
            LOG.log('e', "failed to handle prepare panel", e);
        }
        return super.onPreparePanel(featureId, view, menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            // Losing focus is reported as a roots change, the same signal as onPreparePanel.
            // Gaining focus is the only case that reaches onFocusGained.
            if (!hasFocus) {
                LOG.log('d', "Window lost focus");
                notifyPanelPrepared();
            } else {
                LOG.log('d', "Window gained focus");
                notifyFocusGained();
            }
        } catch (Throwable e) {
            LOG.log('e', "failed to handle focus lost", e);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public static class KeyEventFilter {
        /**
         * Returns true only when the action is ACTION_DOWN and the key code is BACK or MENU. For
         * example, an ACTION_UP of BACK or an ACTION_DOWN of VOLUME_UP returns false.
         */
        public boolean isBackOrMenuPress(KeyEvent e) {
            if ((e.getAction() == KeyEvent.ACTION_DOWN) &&
                    ((KeyEvent.KEYCODE_BACK == e.getKeyCode()) ||
                            (KeyEvent.KEYCODE_MENU == e.getKeyCode()))
            ) {
                return true;
            } else {
                return false;
            }
        }
    }

}
