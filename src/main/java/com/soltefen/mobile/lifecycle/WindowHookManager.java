/*
 * Keeps a stack of hooked window roots for activities, dialogs, popups and fragment screens, so
 * that the window on top is known. Activity resume and ActivityLoaded events push a hooked
 * activity window, and fragment resume pushes an element for the fragment's activity window.
 * onRootsChanged and popup dismissal rebuild the whole stack from the window manager's root list,
 * while dismissal, destruction and focus changes remove entries. Activity and fragment screens
 * marked sensitive (priority 5) are still tracked and stacked but not hooked, whereas sensitive
 * dialog windows are left out of the stack. onSessionStopped clears monitoring, which stops the
 * hook paths guarded by it.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.capture.path.TouchWindowCallback;
import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.hook.HookException;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.hook.ScreenTracker;
import com.soltefen.mobile.hook.ViewHookManager;
import com.soltefen.mobile.hook.WindowRootResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.ViewElementFactory;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.viewstack.WindowTypeSource;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;

/**
 * This class responsible for hooking Activity/Dialog view trees and track current view stack in order
 * to provide an accurate view resolution
 */
public class WindowHookManager implements AgentListener {


    public final ScreenTracker screenTracker;
    public final TaskScheduler taskScheduler;
    /**
     * Serializes element creation, hooking and stack pushes in hookActivity, hookEvent and
     * onActivityAppear; verifyNewRoots and the removal paths do not take it.
     */
    public final Object lock = new Object();
    public final ViewStackManager hookSession;
    public final WindowRootResolver rootResolver;
    public final ViewHookManager hookRegistry;
    public final EventDispatcher eventBus;
    public final ViewElementFactory hookFactory;
    // View hook callback notifier
    public final FragmentEventDispatcher hookCallback;
    public final MaskRegistry sensitivityChecker; // Sensitive screens lookup table
    /**
     * Volatile so that clearing it in onSessionStopped is seen by other threads; nothing in this
     * class sets it back to true.
     */
    public volatile boolean monitoring = true;


    public static final Logger LOG = LogFactory.getLogger(WindowHookManager.class);


    public WindowHookManager(ViewStackManager hookSession,
                      ViewHookManager hookRegistry,
                      WindowRootResolver rootResolver,
                      Listeners.ViewAttachListener attachListener,
                      ScreenTracker screenTracker,
                      MaskRegistry sensitivityChecker,
                      EventDispatcher eventBus,
                      TaskScheduler taskScheduler,
                      ViewElementFactory hookFactory,
                      FragmentEventDispatcher hookCallbackFactory) {
        this.hookRegistry = hookRegistry;
        this.rootResolver = rootResolver;
        this.hookSession = hookSession;
        this.screenTracker = screenTracker;
        this.sensitivityChecker = sensitivityChecker;
        this.eventBus = eventBus;
        this.taskScheduler = taskScheduler;
        hookRegistry.setActivityListener(attachListener);
        // Registers this object as the registry's dialog listener, while the given attach listener
        // is registered for activities.
        hookRegistry.setDialogListener(this);
        this.hookFactory = hookFactory;
        this.hookCallback = hookCallbackFactory;
        eventBus.addListener(EventDispatcher.EventType.ActivityLoaded, new EventDispatcher.EventListener() {
            @Override
            public void onEvent(UiEvent event) {
                Activity activity = (Activity) event.getProperties().get("ActivityLoaded");
                Activity hookedActivity = hookSession.getTopActivity();
                // Hooks the loaded activity only when it is not already the top activity, so a
                // repeat load of the same screen is not pushed twice.
                if (hookedActivity == null || !hookedActivity.equals(activity)) {
                    hookActivity(activity);
                }
            }
        });
    }


    private Pair<Object, Integer> pairTarget(Object target, Object session) {
        return pairTargetWithId(target, session, -1);
    }

    /**
     * A Window owned by an Activity is swapped for that activity before the id check, so the id is
     * the target's flutterViewId when it exposes one, otherwise requestCode; the pair's first
     * element is always the session object, never the target.
     */
    private Pair<Object, Integer> pairTargetWithId(Object target, Object session, int requestCode) {
        if ( target instanceof Window && ((Window) target).getContext() instanceof Activity){
            target = (Activity)((Window) target).getContext();
        }
        int targetId = target instanceof GlassboxFullscreenFlutterView ? ((GlassboxFullscreenFlutterView)target).flutterViewId() : requestCode;
        return new Pair<>(session,targetId);
    }

    private Pair<Object, Integer> pairForScope(Object key, Object hookable) {
        // A positive pending request code becomes the element id; 0 or a negative code falls back
        // to -1 through pairTarget.
        int requestCode = hookSession.getPendingRequestCode();
        if (requestCode > 0){
            return pairTargetWithId(key, hookable, requestCode);
        }
        return pairTarget(key, hookable);
    }

    private Pair<Object, Integer> pairForEvent( UiEvent event){
        Window window;
        // Only events whose view lives in an Activity context resolve a window, which becomes the
        // session, with the event's flutterViewId as the id; anything else yields (null, -1) for
        // the factory.
        if (event.getView() != null  && event.getView().getContext() instanceof Activity){
            window  = ((Activity)event.getView().getContext()).getWindow();
            return pairTargetWithId(window, window, event.getFlutterViewId());
        }

        return new Pair<>(null, -1);
    }


    /**
     * Returns null when the window manager roots cannot be read, and verifyNewRoots then leaves
     * the stack unchanged.
     */
    private Iterable<Object> getRootStack() {
        try {
            Object windowManagerGlobal = rootResolver.getWindowManagerGlobal();
            return rootResolver.resolveRoots(windowManagerGlobal);
        } catch ( ConfigurationException e){
            LOG.log('e',e.getMessage(), e);
        } catch (IllegalStateException exception) {
            LOG.log('e', "Exception when trying to obtain Window root stack from WindowManagerGlobal resolver", exception);
        }
        return null;
    }

    /**
     * Hooks the activity window and pushes the created element to the view stack.
     *
     * @param activity - the wrapped Activity
     */

    private void hookActivity(Activity activity) {
        HookTarget root;
        if (!isHookable(activity)) {
            return;
        }
        synchronized (lock) {
            Pair<Object, Integer> hooked = pairTarget(activity, activity.getWindow());
            root = hookFactory.createElement(hooked);
            if (root != null) {
                // A sensitive activity is still tracked and pushed, so the stack stays in order;
                // it only skips the hook.
                if (!isSensitiveScreen(activity.getLocalClassName())) {
                    hookRegistry.hookActivity(activity, root, hookCallback);
                }
                screenTracker.track(activity);
                hookSession.pushElement(root);
            }
        }
    }

    /**
     * Returns false when the activity is null or monitoring has stopped
     */
    private boolean isHookable(Activity activity) {

        if (activity == null) {
            LOG.log('d', "activity is null");
            return false;
        }
        if (!monitoring) {
            // With monitoring off, the check also removes any hook left on the window, so late
            // callbacks for an activity tear the hook down instead of adding one.
            Window window = activity.getWindow();
            if (hookRegistry.unhook(window)) {
                LOG.log('d', "Soltefen monitoring is down, soltefen window callback removed from activity %s", activity.getLocalClassName());
            }
            return false;
        }
        return true;

    }

    /**
     * Sensitivity check list
     */
    private boolean isSensitiveScreen(String name) {
        // priority 5 marks the screen as sensitive
        boolean isSensitive = sensitivityChecker.getPriority(name) == 5;
        if (isSensitive) {
            LOG.log('d', "Screen %s mark as sensitive", name);
        }
        return isSensitive;
    }

    /**
     * Attempt to hook dialog root
     *
     * @param dialog - Dialog windowRoot to hook
     */
    private HookTarget hookRoot(Object dialog) {
        // Returns null for sensitive windows and when no element can be created; a non-null root
        // is returned even when hook() reports false, so the element still joins the rebuilt
        // stack.
        if (hasSensitiveScreen(dialog)) {
            LOG.log('i', "Scope %s is sensitive, avoiding hooking", dialog);
            // No hooking has been made
            return null;
        }
        Object decor = hookRegistry.resolveDialogWindow(dialog);
        Pair<Object, Integer> scope = pairForScope(dialog, decor);
        HookTarget root = hookFactory.createElement(scope);
        if (root == null || !hookRegistry.hook(dialog, root, hookCallback)) {
            LOG.log('i', "Root %s for scope %s is already hooked", dialog, decor);
        } else {
            LOG.log('i', "Successfully hooked %s of owner %s", dialog, decor);
        }
        return root;
    }

    /**
     * Does nothing once monitoring is off. Tracking runs before the null check, so the screen is
     * recorded even when no element can be built from the event's window.
     */
    private void hookEvent(String name, UiEvent event) {
        if (monitoring) {
            synchronized (lock) {
                Pair<Object, Integer> pair = pairForEvent(event);
                final HookTarget root = hookFactory.createElement(pair);
                screenTracker.track(name, event);
                if (root != null) {
                    String screen = event.getFragmentName();
                    // Sensitivity here is looked up by the fragment name, not by the activity's
                    // class name.
                    if (!isSensitiveScreen(screen)) {
                        hookRegistry.hook(pair.first, root, hookCallback);
                    }
                    hookSession.pushElement(root);
                }
            }
        }
    }

    /**
     * Checks whether any activity owning the window is a sensitive screen
     *
     * @param dialog
     */
    private boolean hasSensitiveScreen(Object dialog) {
        // Only Window roots can be checked; any other root type is never treated as sensitive.
        if (!(dialog instanceof Window)) {
            return false;
        }
        Collection<Activity> activities = hookRegistry.getOwnerActivities((Window) dialog);
        for (Activity activity : activities) {
            if (isSensitiveScreen(activity.getLocalClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRootsChanged(Object activity) {
        if (monitoring) {
            // An empty exclusion set rebuilds the stack from every current root.
            verifyNewRoots(Collections.emptySet());
        }
    }

    @Override
    public void onSessionStarted(ServiceLocator locator) {

    }

    @Override
    public void onActivityAppear(Object app, Activity activity, String fragment) {
        LOG.log('d', "onActivityAppear");
        // Skips activities the registry has already hooked. Unlike hookActivity, this path only
        // hooks: it never tracks the screen or pushes to the stack, and it skips sensitive
        // activities entirely.
        if (hookRegistry.isActivityHooked(activity)) {
            return;
        }
        if (isHookable(activity) && !isSensitiveScreen(activity.getLocalClassName())) {
            synchronized (lock) {
                Pair<Object, Integer> pair = pairTarget(activity, activity.getWindow());
                HookTarget root = hookFactory.createElement(pair);
                if (root != null) {
                    hookRegistry.hookActivity(activity, root, hookCallback);
                }
            }
        }
    }

    @Override
    public void onFragmentStarted(String screenName) {

    }

    @Override
    public void onActivityPaused(Object app, Activity activity, String fragment) {

    }

    @Override
    public void onActivityStopped(Object source, Activity activity, String fragmentName) {

    }

    @Override
    public void onDismissed(Object delegate) {
        LOG.log('v', "In onDismissed, sender: %s", delegate);
        // Dialog-backed callbacks are removed later by a scheduled DismissTask keyed by the
        // dialog's hashCode, while other window callbacks are removed at once by their window id.
        // A dismissed popup is removed by hashCode, and the stack is then rebuilt with that popup
        // excluded, so it is not re-added if it is still listed among the roots.
        if (delegate instanceof TouchWindowCallback) {
            TouchWindowCallback callback = (TouchWindowCallback) delegate;
            Object windowCallback = callback.getDelegate();
            if (windowCallback instanceof Dialog) {
                Dialog dialog = (Dialog) windowCallback;
                scheduleTask(TaskScheduler.TaskType.Event, new DismissTask(dialog.hashCode()));
            } else {
                int wid = callback.getWindowId();
                hookSession.removeByHash(wid);
            }
        } else if (delegate instanceof PopupWindow) {
            hookSession.removeByHash(delegate.hashCode());
            if (monitoring) {
                verifyNewRoots(Collections.singleton(delegate));
            }
        }
    }

    @Override
    public void onActivityCreated(Object app, Activity activity, String fragment) {

    }

    @Override
    public void onFragmentResumed(String eventId, UiEvent event) {
        hookEvent(eventId, event);
    }

    @Override
    public void onFragmentAppeared(String eventId, UiEvent event) {

    }

    @Override
    public void onSessionPaused() {

    }

    @Override
    public void onFocusGained(Object delegate) {
        // On API 27 and below focus changes are ignored; on newer versions, regaining focus pops
        // the top element when it is a popup.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return;
        }
        if (hookSession.getWindowType().equals(WindowTypeSource.WindowType.Popup)) {
            // unstack the topmost popup
            hookSession.popElement();
        }
    }

    @Override
    public void onFragmentPaused(String eventId, UiEvent event) {
    }

    @Override
    public void onActivityDestroyed(Object app, Activity activity, String fragmentName) {
        // Removal is keyed by the window's hashCode, the same key DismissTask and onDismissed use.
        if (activity.getWindow() != null) {
            hookSession.removeByHash(activity.getWindow().hashCode());
        }
    }

    @Override
    public void onActivityStarted(Object source, Activity activity, String fragmentName) {

    }

    @Override
    public void onActivityResumed(Object app, Activity activity, String fragment) {
        // Resume is the main entry for activity hooking; the isHookable guard inside turns it into
        // a no-op or an unhook once monitoring is off.
        hookActivity(activity);
    }

    @Override
    public void onFragmentCreated(String screenName) {

    }

    // compare the stack and replace if required
    public void verifyNewRoots(Collection<Object> excluded) {
        // Builds a new deque from the resolved roots in iteration order, and push puts each at the
        // head, so the last root iterated ends up first. Roots that are excluded or sensitive,
        // that fail element creation or that throw HookException are left out, and the result
        // replaces the whole stack.
        LOG.log('v', "In verifyNewRoots: %s", excluded);
        Iterable<Object> viewStack = getRootStack();
        if (viewStack == null) {
            // Root stack could not be resolved
            return;
        }
        ArrayDeque<HookTarget> deque = new ArrayDeque<>();
        for (Object windowRoot : viewStack) {
            if (excluded.contains(windowRoot)) {
                LOG.log('d', "Object %s marked as excluded from hooking, ignoring", windowRoot);
                continue;
            }
            try {
                HookTarget root = hookRoot(windowRoot);
                if (root != null) {
                    deque.push(root);
                }
            } catch (HookException e) {
                LOG.log('e', "Exception when trying to hook object %s", e, windowRoot);
            }

        }
        // The stack is replaced even when the deque is empty.
        hookSession.setViewStack(deque);
        // When the top window is a dialog, a DialogPopup event for its root view is dispatched
        // later through the scheduler rather than inline.
        if (hookSession.getWindowType().equals(WindowTypeSource.WindowType.Dialog)) {
            // schedule dialog creation event
            HookTarget element = hookSession.getTopElement();
            final View view = element.getView();
            if (view != null) {
                scheduleTask(TaskScheduler.TaskType.Event, new Runnable() {
                    @Override
                    public void run() {
                        eventBus.dispatch(EventDispatcher.EventType.DialogPopup, UiEvent.createDialog(view));

                    }
                });
            } else {
                LOG.log('e', "Failed extracting root view from dialog , dropping dialog event");
            }

        }
    }

    /**
     * A scheduling failure is logged and the task dropped; for a dismissal, that leaves the
     * dialog's entry in the stack.
     */
    private void scheduleTask(TaskScheduler.TaskType type, Runnable runnable) {
        try {
            taskScheduler.scheduleOnce(runnable, type);
        } catch (TaskScheduleException e) {
            LOG.log('e', "Could not schedule task for token %s due to exception", e, type);
        }
    }

    @Override
    public void onSessionStopped() {
        LOG.log('d', "Monitor stops");
        // stop hooking for current active window
        Activity activity = hookSession.getTopActivity();
        if (activity != null) {
            hookRegistry.unhook(activity.getWindow());
        }
        monitoring = false;
    }


    /**
     * Removes a stack entry by the captured hash when the scheduler runs it.
     */
    public class DismissTask implements Runnable {
        public int targetHash;

        public DismissTask(int hash) {
            targetHash = hash;
        }

        @Override
        public void run() {
            hookSession.removeByHash(targetHash);
        }
    }


}
