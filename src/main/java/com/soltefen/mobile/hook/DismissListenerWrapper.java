/*
 * Wraps a popup's dismiss listener so that a tracker hears each dismissal before the original
 * listener runs. The popup is held weakly, so the wrapper does not keep it alive.
 */
package com.soltefen.mobile.hook;

import android.widget.PopupWindow;

import com.soltefen.mobile.lifecycle.Listeners;

import java.lang.ref.WeakReference;

public class DismissListenerWrapper implements PopupWindow.OnDismissListener {

    public final PopupWindow.OnDismissListener delegate;
    public final Listeners.ViewStateListener dismissTracker;
    public final WeakReference<PopupWindow> windowRef;

    public DismissListenerWrapper(PopupWindow popup, PopupWindow.OnDismissListener delegate, Listeners.ViewStateListener dismissTracker) {
        this.delegate = delegate;
        this.dismissTracker = dismissTracker;
        windowRef = new WeakReference<>(popup);
    }

    @Override
    public void onDismiss() {
        // The tracker is called first and receives null if the popup has already been collected.
        // The delegate is optional, but dismissTracker is dereferenced unconditionally.
        dismissTracker.onDismissed(windowRef.get());
        if (delegate != null) {
            delegate.onDismiss();
        }
    }
}
