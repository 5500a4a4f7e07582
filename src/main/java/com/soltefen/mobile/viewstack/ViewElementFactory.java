package com.soltefen.mobile.viewstack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.capture.ScreenRenderer;
import com.soltefen.mobile.capture.path.TouchWindowCallback;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.hook.HookTarget;

/**
 * Makes the view stack's element of a window-like object: an activity's window, a dialog, a
 * popup, or a bare root view.
 */
public class ViewElementFactory {

    public static final String flutterActivityName = "io.flutter.embedding.android.FlutterActivity";
    public static final String flutterFragmentActivityName = "io.flutter.embedding.android.FlutterFragmentActivity";

    /**
     * The element of (window-like object, id), or null when there is no object.
     */
    public HookTarget createElement(Pair<Object, Integer> target) {
        if (target == null || target.first == null) {
            return null;
        }
        return new ViewElement(target.first, target.second != null ? target.second : -1);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class ViewElement implements HookTarget {

        public final Object session;
        public final int id;

        public ViewElement(Object session, int id) {
            this.session = session;
            this.id = id;
        }

        @Override
        public View getView() {
            if (session instanceof Activity) {
                Window window = ((Activity) session).getWindow();
                return window != null ? window.getDecorView() : null;
            } else if (session instanceof Window) {
                return ((Window) session).peekDecorView();
            } else if (session instanceof Dialog) {
                Window window = ((Dialog) session).getWindow();
                return window != null ? window.peekDecorView() : null;
            } else if (session instanceof PopupWindow) {
                View content = ((PopupWindow) session).getContentView();
                return content != null ? content.getRootView() : null;
            } else if (session instanceof View) {
                return ((View) session).getRootView();
            }
            return null;
        }

        @Override
        public WindowTypeSource.WindowType getConfig() {
            if (session instanceof PopupWindow) {
                return WindowTypeSource.WindowType.Popup;
            } else if (session instanceof Dialog) {
                return WindowTypeSource.WindowType.Dialog;
            } else if (session instanceof Activity) {
                return WindowTypeSource.WindowType.Activity;
            } else if (session instanceof Window) {
                Activity activity = findActivity(((Window) session).getContext());
                if (activity != null && activity.getWindow() == session) {
                    return WindowTypeSource.WindowType.Activity;
                }
                return owner((Window) session) instanceof Dialog ? WindowTypeSource.WindowType.Dialog : WindowTypeSource.WindowType.FloatingWindow;
            }
            return WindowTypeSource.WindowType.FloatingWindow;
        }

        /**
         * Draws the window's view into the snapshot at its place on the screen.
         */
        @Override
        public void attach(ScreenRenderer.Painter painter, EventInfo eventInfo) {
            View view = getView();
            if (view == null) {
                return;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            painter.drawViewAt(new Point(location[0], location[1]), view);
        }

        @Override
        public String getName() {
            Activity activity = getActivity();
            Object owner = activity != null && getConfig() == WindowTypeSource.WindowType.Activity ? activity : session;
            return owner.getClass().getSimpleName();
        }

        @Override
        public Activity getActivity() {
            if (session instanceof Activity) {
                return (Activity) session;
            } else if (session instanceof Window) {
                Object owner = owner((Window) session);
                if (owner instanceof Activity) {
                    return (Activity) owner;
                }
                return findActivity(((Window) session).getContext());
            } else if (session instanceof Dialog) {
                return ((Dialog) session).getOwnerActivity() != null ? ((Dialog) session).getOwnerActivity()
                        : findActivity(((Dialog) session).getContext());
            }
            View view = getView();
            return view != null ? findActivity(view.getContext()) : null;
        }

        /**
         * The window's callback, seen through the SDK's touch hook: its activity or dialog.
         */
        private static Object owner(Window window) {
            Window.Callback callback = window.getCallback();
            return callback instanceof TouchWindowCallback ? ((TouchWindowCallback) callback).getDelegate() : callback;
        }

        /**
         * True for a window floating over the activity (a dialog, a popup...).
         */
        @Override
        public boolean isEnabled() {
            return getConfig() != WindowTypeSource.WindowType.Activity;
        }

        @Override
        public View getRootView2() {
            View view = getView();
            return view != null ? view.getRootView() : null;
        }

        @Override
        public Object getTag() {
            return session;
        }

        /**
         * Whether the window's view is shown.
         */
        @Override
        public boolean isActive() {
            View view = getView();
            return view != null && view.isShown();
        }

        @Override
        public String toString() {
            return "ViewElement{" + getConfig() + ", " + session + ", id=" + id + '}';
        }
    }
}
