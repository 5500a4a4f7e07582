/*
 * Attaches one shared AndroidX fragment lifecycle callbacks object to an activity's support
 * fragment manager, and detaches it again. The callbacks instance is created on the first register
 * with the given dispatcher. It is kept only through a weak reference in callbackRef, so later
 * registers reuse it while it stays reachable, and unregister can find the same instance to
 * remove. Both methods are static and synchronized on the class, so access to callbackRef is
 * serialized. Failures, including an activity that is not a FragmentActivity, are logged and
 * reported as false instead of thrown.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.lifecycle.AndroidXFragmentCallbacks;
import com.soltefen.mobile.lifecycle.FragmentEventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

public class AndroidxFragmentHook {

    public static final Logger LOG = LogFactory.getLogger(AndroidxFragmentHook.class);
    /**
     * Weakly holds the last created AndroidXFragmentCallbacks. Once nothing else references it,
     * get() returns null, and the next register builds a new one bound to that call's dispatcher.
     */
    public static WeakReference<Object> callbackRef = new WeakReference<>(null);

    static {
        // never true; references the methods that are otherwise only invoked reflectively
        if (AndroidxFragmentHook.class.equals(1)) {
            register(new Activity(), new FragmentEventDispatcher());
            unregister(new Activity());
        }
    }

    /**
     * Returns true only when the callbacks were registered on a non-null support fragment manager.
     * If a callbacks instance is still alive, the dispatcher passed here is not used; the existing
     * instance keeps the dispatcher it was built with.
     */
    public static synchronized boolean register(Activity activity, FragmentEventDispatcher fragmentCoordinator) {

        if (activity == null) {
            LOG.log('d', "Failed to register androidx fragment life cycle callbacks , activity == null");
            return false;
        }
        if (fragmentCoordinator == null) {
            LOG.log('w', "Can't hook activity as fragment coordinator is null");
            return false;
        }
        LOG.log('d', "trying to register androidx fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
        boolean registered = false;
        try {
            AndroidXFragmentCallbacks fragmentCallbacks;
            Object obj = callbackRef.get();
            if (obj != null) {
                // Reusing the same instance lets unregister remove exactly the object that
                // register added.
                fragmentCallbacks = (AndroidXFragmentCallbacks) obj;
            } else {
                fragmentCallbacks = new AndroidXFragmentCallbacks(fragmentCoordinator);
                callbackRef = new WeakReference<>(fragmentCallbacks);

            }

            // A plain Activity throws ClassCastException here, and the catch below turns that into
            // a logged false.
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                // Appends to the manager's callback list; nothing checks for an existing entry, so
                // registering twice adds two entries.
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                LOG.log('i', "registered androidx fragment life cycle callbacks!! ,activity: %s", activity.getLocalClassName());
                registered = true;
            } else {
                LOG.log('i', "Fragment activity %s wasn't hooked as fragment manager is null",
                        activity.getLocalClassName());
            }
        } catch (Throwable e) {

            // The Throwable catch also absorbs linkage errors raised while touching AndroidX
            // classes, so registered stays false.
            LOG.log('i', "Could not register androidx fragment life cycle callbacks ..,activity: %s",
                    activity.getLocalClassName());

        }
        return registered;
    }

    /**
     * Removes the weakly held callbacks from the activity's support fragment manager. Returns
     * false when no callbacks instance is alive, when the manager is null, or when any step
     * throws.
     */
    public static synchronized boolean unregister(Activity activity) {
        if (activity == null) {
            LOG.log('d', "Failed to Unregister androidx fragment life cycle callbacks ,activity == null ");
            return false;

        }
        LOG.log('d', "trying to Unregister androidx fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
        boolean unregistered = false;
        try {
            Object obj = callbackRef.get();
            if (obj != null) {
                AndroidXFragmentCallbacks fragmentCallbacks = (AndroidXFragmentCallbacks) obj;
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManager != null) {
                    LOG.log('i', "Unregistering androidX fragment lifecycle listener %s from activity %s",
                            fragmentCallbacks, activity.getLocalClassName());
                    fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
                    unregistered = true;
                }
            }
        } catch (Throwable e) {
            LOG.log('i', "Could not unregister androidx fragment life cycle callbacks ,activity: %s",
                    activity.getLocalClassName());
            // Returning here means the "does not have fragment listener" message below is logged
            // only for the quiet not-found cases, not after an exception.
            return unregistered;
        }
        try {
            // This second try guards only the log call.
            if (!unregistered) {
                LOG.log('d', "Activity %s does not have fragment listener, not unregistering",
                        activity.getLocalClassName());
            }
        } catch (Throwable e) {
            LOG.log('i', "Could not unregister androidx fragment life cycle callbacks ,activity: %s",
                    activity.getLocalClassName());
        }
        return unregistered;
    }
}
