/*
 * Installs and removes touch hooks on activities, windows, popup windows and popup decor views,
 * with hook choosing the path by type. Activities and windows get their Window.Callback replaced
 * by a TouchWindowCallback that wraps the old callback. Popup windows get a
 * DelegatingTouchListener as their touch interceptor, and popup decor views get one on their
 * content view; each path first looks for its own wrapper so that a target is not wrapped twice.
 * Activity hooks can also register fragment lifecycle callbacks through FragmentHookRegistry. The
 * listeners from setActivityListener and setDialogListener are read at hook time, so they only
 * reach windows hooked after they are set.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.capture.path.DelegatingTouchListener;
import com.soltefen.mobile.capture.path.GestureSourceFactory;
import com.soltefen.mobile.capture.path.TouchWindowCallback;
import com.soltefen.mobile.lifecycle.FragmentEventDispatcher;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ReflectionBridge;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.util.TestOnly;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ViewHookManager {

    public static final Logger LOG = LogFactory.getLogger(ViewHookManager.class);
    public final GestureSourceFactory hookFactory;
    public final ReflectionUtils reflector;
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusListener;
    /**
     * When true, hooking and unhooking an activity window also registers or unregisters fragment
     * lifecycle callbacks.
     */
    public final boolean registerFragments;
    /**
     * Forwarded to FragmentHookRegistry as the flag that selects the AndroidX fragment hook.
     */
    public final boolean useDialogHook;
    /**
     * Added as key listener to each TouchWindowCallback created after it is set; windows hooked
     * earlier keep what was set at their hook time.
     */
    public Listeners.ViewAttachListener activityListener;
    /**
     * Used as the panel listener on hooked windows and as the dismiss tracker for popups hooked on
     * API 27 and below; when null, the panel listener is skipped.
     */
    public Listeners.ViewStateListener dialogListener;

    @TestOnly
    public ViewHookManager(GestureSourceFactory hookFactory, ViewTreeObserver.OnGlobalFocusChangeListener focusListener,
                           boolean registerFragments) {
        // Defaults to the shared ReflectionUtils instance and to useDialogHook set to true.
        this(hookFactory, ReflectionUtils.getInstance(), focusListener, registerFragments, true);
    }
    @TestOnly
    public ViewHookManager(GestureSourceFactory hookFactory, ReflectionUtils reflector, ViewTreeObserver.OnGlobalFocusChangeListener focusListener, boolean registerFragments) {
        this(hookFactory, reflector, focusListener, registerFragments, true);
    }

    public ViewHookManager(GestureSourceFactory hookFactory, ReflectionUtils reflector, ViewTreeObserver.OnGlobalFocusChangeListener focusListener, boolean registerFragments, boolean useDialogHook) {
        this.hookFactory = hookFactory;
        this.reflector = reflector;
        this.focusListener = focusListener;
        this.registerFragments = registerFragments;
        this.useDialogHook = useDialogHook;
    }

    /**
     * On API 29 (Q) and above, returns the first child of a non-empty group; otherwise returns the
     * group itself. For example, on API 28 the group passed in is returned unchanged.
     */
    private View resolveContentView(ViewGroup decorViewDelegate) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasChildren(decorViewDelegate) ? decorViewDelegate.getChildAt(0) : decorViewDelegate;
    }

    private void logWindowHook(Window window, String windowName) {
        LOG.log('d', "Hooking window [Window:%s; debugName:%s; callBack:%s]",
                window, windowName, window.getCallback());
    }

    /**
     * Registers the focus listener on the decor view, then wraps the window's current callback so
     * that touch events pass through a gesture source built for viewProvider. The wrapper keeps
     * the old callback as its delegate, which unhookWindow later restores.
     */
    private void hookWindow(Window window, String owningActivity, ViewProvider viewProvider) {
        if (LOG.isDebugEnabled()) {
            logWindowHook(window, owningActivity);
        }
        View decor = window.getDecorView();
        if (decor != null) {
            decor.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        }
        Window.Callback c = window.getCallback();
        Context context = window.getContext();
        // owningActivity is also used as the name given to the wrapper; for plain windows, hook
        // passes the callback's simple class name.
        TouchWindowCallback wrapping = new TouchWindowCallback(c, hookFactory.createSource(context, viewProvider), owningActivity, window.hashCode());
        if (dialogListener != null) {
            wrapping.addPanelListener(dialogListener);
        }
        if (activityListener != null) {
            wrapping.addKeyListener(activityListener);
        }
        // Because the callback is replaced last, isHooked reports true only after the focus
        // listener and wrapper listeners are in place.
        window.setCallback(wrapping);
        if (LOG.isDebugEnabled()) {
            LOG.logViewHierarchy(viewProvider.getView());
        }
    }


    /**
     * Only logs and validates. Throwing HookException when popupContent is null aborts the hook
     * before any listener is changed.
     */
    private void checkPopupContent(Object window, View popupContent) {
        LOG.log('d', "about to hook popup window %s", window);
        if (LOG.isDebugEnabled()) {
            LOG.logClassHierarchy(window.getClass());
        }
        if (popupContent == null) {
            throw new HookException(String.format("Popup window %s does not have content view, can't set touch listener", window));
        }
    }

    /**
     * Returns false without changes when the window already carries a TouchWindowCallback.
     * activity must be non-null, since its class name is read first. Fragment registration runs
     * before the window is wrapped.
     */
    public boolean hookActivity(Activity activity, ViewProvider viewProvider, FragmentEventDispatcher fragmentCoordinator) {

        LOG.log('d', "hookActivity : %s", activity.getLocalClassName());
         Window window = activity.getWindow();

        if (isHooked(window)) {
            LOG.log('w', "Soltefen callback already set, Skipping setting window callback for activity %s", activity.getLocalClassName());
            return false;
        }
        // hook fragment lifecycle callbacks
        if (registerFragments) {
            // The outcome of the reflective call is not checked; the window is hooked either way.
            ReflectionUtils.invokeStatic(FragmentHookRegistry.class, activity, fragmentCoordinator, useDialogHook);
        }
        hookWindow(window, activity.getLocalClassName(), viewProvider);
        return true;
    }


    /**
     * Used for popup decor views: popupContent is the view found inside the decor, while
     * checkPopupContent checks the provider's view. The view's current touch listener is read
     * through the private mListenerInfo holder so that it can be chained instead of replaced.
     */
    private boolean hookView(View popupContent, ViewProvider viewProvider) {
        checkPopupContent(popupContent, viewProvider.getView());
        // pick up the existing listener and wrap it instead of overwriting it
        Object lInfo = reflector.getFieldValue(popupContent, View.class.getName(), "mListenerInfo");
        // mListenerInfo stays null until some listener has been set on the view; in that case null
        // is passed on as the delegate.
        View.OnTouchListener popupListener = lInfo != null ? (View.OnTouchListener) reflector.getFieldValue(lInfo, lInfo.getClass().getName(), "mOnTouchListener") : null;
        // An existing DelegatingTouchListener means this view is already hooked, and returning
        // false avoids stacking wrappers.
        if (popupListener instanceof DelegatingTouchListener) {
            LOG.log('d', "Popup view %s already hooked", popupContent);
            return false;
        }
        popupContent.setOnTouchListener(new DelegatingTouchListener(hookFactory.createSource(popupContent.getContext(), viewProvider), popupListener));
        return true;
    }

    private boolean isHooked(Window window) {
        return window != null && window.getCallback() instanceof TouchWindowCallback;
    }

    /**
     * Wraps the popup's touch interceptor, read from the private mTouchInterceptor field, in a
     * DelegatingTouchListener. Returns false when the interceptor is already one.
     */
    private boolean hookPopup(PopupWindow popupWindow, ViewProvider viewProvider) {
        View popupContent = viewProvider.getView();
        checkPopupContent(popupWindow, popupContent);
        // pick up the existing listener and wrap it instead of overwriting it
        View.OnTouchListener popupListener = (View.OnTouchListener) reflector.getFieldValue(popupWindow, PopupWindow.class.getName(), "mTouchInterceptor");
        if (popupListener instanceof DelegatingTouchListener) {
            LOG.log('d', "Popup window %s already hooked", popupWindow);
            return false;
        }

        if (popupListener == null) {
            LOG.log('d', "Popup window %s does not have an on touch listener", popupWindow);
        } else {
            LOG.log('d', "Wrapping popup window touch listener %s", popupListener);
        }
        Context context = popupContent.getContext();
        popupWindow.setTouchInterceptor(new DelegatingTouchListener(hookFactory.createSource(context, viewProvider), popupListener));

        // On API 27 (O_MR1) and below, the dismiss listener is also wrapped so that dialogListener
        // hears dismissals; the instanceof check stops repeated hooks from nesting wrappers.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            PopupWindow.OnDismissListener dismissListener = (PopupWindow.OnDismissListener) reflector.getFieldValue(popupWindow, PopupWindow.class.getName(), "mOnDismissListener");
            if (!(dismissListener instanceof DismissListenerWrapper)) {
                popupWindow.setOnDismissListener(new DismissListenerWrapper(popupWindow, dismissListener, dialogListener));
            }

            if (dismissListener == null) {
                LOG.log('d', "Popup window %s does not have dismiss listener", popupWindow);
            } else {
                LOG.log('d', "wrapping popup window dismiss listener %s", dismissListener);
            }
        }
        return true;
    }

    /**
     * Takes the decor's first child: a child that is not a group is returned directly, and a group
     * goes through resolveContentView. An empty decor returns null, so hook skips it. decor must
     * be a ViewGroup, or the cast throws.
     */
    private View findPopupContentView(Object decor) {
        ViewGroup decorViewDelegate = (ViewGroup) decor;
        if (hasChildren(decorViewDelegate)) {
            View mainContent = decorViewDelegate.getChildAt(0);
            if (!(mainContent instanceof ViewGroup)) {
                return mainContent;
            }
            return resolveContentView((ViewGroup) mainContent);
        }

        return null;
    }

    private boolean hasChildren(ViewGroup decorViewDelegate) {
        return decorViewDelegate.getChildCount() > 0;
    }

    /**
     * Matches by simple class name only, so a class named PopupDecorView in any package matches;
     * null never matches.
     */
    public static boolean isPopupDecorView(Object decor) {
        return decor != null && decor.getClass().getSimpleName().equals("PopupDecorView");
    }


    /**
     * Acts only on a window carrying TouchWindowCallback. It unregisters fragment callbacks when
     * the window's context is an Activity, restores the original callback and removes the focus
     * listener. Returns false for windows that are not hooked.
     */
    private boolean unhookWindow(Window window) {
        if (isHooked(window)) {
            if (registerFragments) {
                if (window.getContext() instanceof Activity) {
                    ReflectionUtils.invokeStatic(FragmentHookRegistry.class, (Activity) window.getContext(), useDialogHook);
                }
            }
            TouchWindowCallback cb = (TouchWindowCallback) window.getCallback();
            window.setCallback(cb.getDelegate());
            if (window.getDecorView() != null) {
                window.getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
            }
            return true;
        }
        return false;
    }

    /**
     * Maps a target to the object behind its dialog. An Activity becomes its Window. A Window
     * whose callback is a Dialog becomes that Dialog, whether the Dialog is the callback itself,
     * is reached through ReflectionBridge.unwrap, or sits beneath a TouchWindowCallback. Anything
     * else comes back unchanged.
     */
    public Object resolveDialogWindow(Object configurableView) {
        Object resolved = configurableView;
        if (configurableView instanceof Activity) {
                resolved = ((Activity) configurableView).getWindow();
        } else if (resolved instanceof Window) {
            Window.Callback cb = ((Window)resolved).getCallback();
            if (cb instanceof Dialog) {
                resolved = cb;
            } else {
                Object unwrapped = ReflectionBridge.unwrap(cb);
                if (unwrapped instanceof Dialog) {
                    resolved = unwrapped;
                } else if (cb instanceof TouchWindowCallback) {
                    cb = ((TouchWindowCallback)cb).getDelegate();
                    if (cb instanceof Dialog) {
                        resolved = cb;
                    } else {
                        unwrapped = ReflectionBridge.unwrap(cb);
                        if (unwrapped instanceof Dialog) {
                            resolved = unwrapped;
                        }
                    }
                }
            }
        }
        return resolved;
    }

    public void setActivityListener(Listeners.ViewAttachListener l) {
        activityListener = l;
    }


    public void setDialogListener(Listeners.ViewStateListener l) {
        this.dialogListener = l;
    }

    /**
     * Null-safe check that the activity's window carries a TouchWindowCallback.
     */
    public boolean isActivityHooked(Activity activity) {
        return activity != null && isHooked(activity.getWindow());
    }

    /**
     * Returns true only when a hook was installed by this call. Types are checked in the order
     * Activity, Window, PopupWindow, popup decor view. A Window that is already hooked falls
     * through the later checks and ends with false.
     */
    public boolean hook(Object configurableView, ViewProvider viewProvider, FragmentEventDispatcher fragmentCoordinator) {
        boolean hooked = false;
        if (configurableView instanceof Activity) {
            Activity activity = (Activity) configurableView;
            LOG.log('d', "About to hook activity %s", activity.getLocalClassName());
            return hookActivity(activity, viewProvider, fragmentCoordinator);
        }
        if (configurableView instanceof Window) {
            Window window = (Window) configurableView;
            if (!isHooked(window)) {
                LOG.log('d', "About to hook window %s", window);
                Window.Callback c = window.getCallback();
                // A null callback gives an empty name.
                String clName = c != null ?  c.getClass().getSimpleName() : "";
                hookWindow(window, clName, viewProvider);
                return true;
            }
        }
        if (configurableView instanceof PopupWindow) {
            // Android PopupWindow
            return hookPopup((PopupWindow) configurableView, viewProvider);
        }
        if (isPopupDecorView(configurableView)) {
            View popupContent = findPopupContentView(configurableView);
            if (popupContent != null && hookView(popupContent, viewProvider)) {
                hooked = true;
            }
        }
        return hooked;
    }

    /**
     * Collects at most two activities: the window's context when it is an Activity, and the owner
     * of a Dialog callback. The set merges them when both are the same activity. A Dialog wrapped
     * in a TouchWindowCallback is not seen here.
     */
    public Collection<Activity> getOwnerActivities(Window w) {
        if (w == null) {
            return Collections.emptyList();
        }
        Set<Activity> owners = new HashSet<>();
        if (w.getContext() instanceof Activity) {
            Activity activity = (Activity) w.getContext();
            owners.add(activity);
        }
        if (w.getCallback() instanceof Dialog) {
            Dialog cb = (Dialog) w.getCallback();
            Activity activity = cb.getOwnerActivity();
            if ( activity != null) {
                owners.add(activity);
            }
        }
        return owners;
    }

    /**
     * Only Window targets can be unhooked, so an activity must be unhooked through its Window;
     * every other type returns false.
     */
    public boolean unhook(Object configurableView) {
        return configurableView instanceof Window && unhookWindow((Window) configurableView);
    }
}
