/*
 * Touch listener that gives each event to a GestureSource for capture, then passes it on to a
 * wrapped listener or, when there is none, to the view's own dispatchTouchEvent, and returns that
 * result as the handled flag. A capture failure is logged and does not stop the event from being
 * passed on.
 */
package com.soltefen.mobile.capture.path;

import android.view.MotionEvent;
import android.view.View;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.StackTraceUtils;

public class DelegatingTouchListener implements View.OnTouchListener {
    public final GestureSource source;
    public final View.OnTouchListener delegate;
    /**
     * Most frames of this class allowed on the stack before a call without a delegate is refused;
     * defaults to 1.
     */
    public final int maxDepth;
    public static final Logger LOGGER = LogFactory.getLogger(DelegatingTouchListener.class);

    public DelegatingTouchListener(GestureSource source, View.OnTouchListener delegate) {
        this(source, delegate, 1);
    }

    public DelegatingTouchListener(GestureSource source, View.OnTouchListener delegate, int maxDepth) {
        this.source = source;
        this.delegate = delegate;
        this.maxDepth = maxDepth;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without a delegate the event goes back through view.dispatchTouchEvent, which can reach
        // this listener again; counting this class's frames ends that loop once it is deeper than
        // maxDepth.
        if (delegate == null && StackTraceUtils.countStackFramesByClass(DelegatingTouchListener.class.getName()) > maxDepth) {
            LOGGER.log('w', "view's internal delegate is me ! delegation canceled to avoid recursive call chain");
            return false;
        }
        boolean handled = false;
        try {
            source.handleMotionEvent(event);
        } catch (Exception e) {
            LOGGER.log('e', "onTouch exception", e);
        } finally {
            // Runs in finally, so the event is passed on even when capture throws.
            if (delegate != null) {
                handled = delegate.onTouch(view, event);
            } else if (view != null) {
                LOGGER.log('d', "internal is null delegating to view %s", view);
                handled = view.dispatchTouchEvent(event);
            } else {
                LOGGER.log('d', "both internal and view are null, returning false");
            }
        }
        return handled;
    }

}
