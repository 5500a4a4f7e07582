/*
 * Window.Callback that logs each callback at verbose level and then forwards it unchanged to a
 * wrapped callback, so a subclass can sit in a window's callback chain and override only the
 * methods it needs. When the delegate is null, each forwarding method does nothing and returns
 * false or null, which reports events as not handled and panels, menus and action modes as not
 * provided.
 */
package com.soltefen.mobile.capture.path;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public abstract class WindowCallbackWrapper implements Window.Callback {

    public static final Logger LOGGER = LogFactory.getLogger(WindowCallbackWrapper.class);

    /**
     * The callback that every method forwards to, typically the one the window held before; it may
     * be null.
     */
    public Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback delegate) {
        this.delegate = delegate;
    }

    /**
     * Lets subclasses and callers reach the wrapped callback, for example to restore it on the
     * window.
     */
    public Window.Callback getDelegate() {
        return delegate;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // Logs -1 as the action when the event is null, so logging never dereferences it.
        LOGGER.log('v', "dispatchGenericMotionEvent motionEvent : %d",
                (motionEvent != null) ? motionEvent.getAction() : -1);

        // Forwarding comes after logging, and the delegate's return value is passed back
        // unchanged, so whether the event was consumed is decided downstream.
        if (delegate != null) {
            return delegate.dispatchGenericMotionEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The key code is logged by its name from KeyEvent.keyCodeToString, or as NULL when there
        // is no event.
        LOGGER.log('v', "dispatchKeyEvent key : %s", (keyEvent != null) ? KeyEvent.keyCodeToString(keyEvent.getKeyCode()) : "NULL");
        if (delegate != null) {
            return delegate.dispatchKeyEvent(keyEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        LOGGER.log('v', "dispatchKeyShortcutEvent key : %s", (keyEvent != null) ? KeyEvent.keyCodeToString(keyEvent.getKeyCode()) : "NULL");
        if (delegate != null) {
            return delegate.dispatchKeyShortcutEvent(keyEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        LOGGER.log('v', "dispatchPopulateAccessibilityEvent accessibilityEvent : %s",
                (accessibilityEvent != null) ? AccessibilityEvent.eventTypeToString(accessibilityEvent.getEventType()) : "NULL");
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        LOGGER.log('v', "dispatchTouchEvent motionEvent : %d", ((motionEvent != null) ? motionEvent.getAction() : -1));
        // False without a delegate, so the touch counts as not consumed by this window.
        if (delegate != null) {
            return delegate.dispatchTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        LOGGER.log('v', "dispatchTrackballEvent motionEvent : %d", ((motionEvent != null) ? motionEvent.getAction() : -1));
        if (delegate != null) {
            return delegate.dispatchTrackballEvent(motionEvent);
        }
        return false;
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        LOGGER.log('v', "onActionModeFinished");
        if (delegate != null) {
            delegate.onActionModeFinished(actionMode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        LOGGER.log('v', "onActionModeStarted");
        if (delegate != null) {
            delegate.onActionModeStarted(actionMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        LOGGER.log('v', "onAttachedToWindow");
        if (delegate != null) {
            delegate.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        LOGGER.log('v', "onContentChanged");
        if (delegate != null) {
            delegate.onContentChanged();
        }
    }

    @Override
    public boolean onCreatePanelMenu(int panelMenuId, Menu menu) {
        LOGGER.log('v', "onCreatePanelMenu panelMenu : %d", panelMenuId);
        // False without a delegate, which tells the window not to show the panel menu.
        if (delegate != null) {
            return delegate.onCreatePanelMenu(panelMenuId, menu);
        }
        return false;
    }

    @Override
    public View onCreatePanelView(int pandelViewId) {
        LOGGER.log('v', "onCreatePanelView pandelViewId : %d", pandelViewId);
        if (delegate != null) {
            return delegate.onCreatePanelView(pandelViewId);
        }
        // Null without a delegate, so the window builds the default panel view.
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        LOGGER.log('v', "onDetachedFromWindow");
        if (delegate != null) {
            delegate.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        LOGGER.log('v', "onMenuItemSelected title : %s", ((menuItem != null) ? menuItem.getTitle() : "NULL"));
        if (delegate != null) {
            return delegate.onMenuItemSelected(featureId, menuItem);
        }
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        LOGGER.log('v', "onMenuOpened id : %s", featureId);
        if (delegate != null) {
            // False without a delegate, which keeps the menu from opening.
            return delegate.onMenuOpened(featureId, menu);
        }
        return false;
    }

    @Override
    public void onPanelClosed(int panelIndex, Menu menu) {
        LOGGER.log('v', "onPanelClosed index %d", panelIndex);
        if (delegate != null) {
            delegate.onPanelClosed(panelIndex, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int panelIndex, View callback, Menu menu) {
        LOGGER.log('v', "onPreparePanel panel : %d", panelIndex);
        if (delegate != null) {
            // False without a delegate, which tells the window not to display the panel.
            return delegate.onPreparePanel(panelIndex, callback, menu);
        }
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        LOGGER.log('v', "onSearchRequested");
        if (delegate != null) {
            return delegate.onSearchRequested();
        }
        // False without a delegate, meaning no search was started.
        return false;
    }

    /**
     * This overload exists from API 23; the annotation only informs lint, and older platforms
     * never call it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        LOGGER.log('v', "onSearchRequested");
        if (delegate != null) {
            return delegate.onSearchRequested(searchEvent);
        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        LOGGER.log('v', "onWindowAttributesChanged");
        if (delegate != null) {
            delegate.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LOGGER.log('v', "onWindowFocusChanged, change status %b", hasFocus);
        if (delegate != null) {
            delegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        LOGGER.log('v', "onWindowStartingActionMode");
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback);
        }
        // Null without a delegate lets the system present its standard action mode.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        LOGGER.log('v', "onWindowStartingActionMode type %d", type);
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback, type);
        }
        // Same rule as the single-argument overload, with the action mode type passed through
        // unchanged.
        return null;
    }
}
