/*
 * Registers and unregisters one shared framework fragment lifecycle callbacks object on an
 * activity's android.app.FragmentManager, only on API 26 (O) and above; below that, both methods
 * return false. The callbacks instance is created when first needed and kept weakly in
 * callbackRef, so later calls reuse the same instance and can remove it. Both methods are
 * synchronized on the class and turn any Throwable into a logged false.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import com.soltefen.mobile.lifecycle.FragmentEventDispatcher;
import com.soltefen.mobile.lifecycle.PlainFragmentCallbacks;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

public class PlainFragmentHook {

    public static final Logger LOG = LogFactory.getLogger(PlainFragmentHook.class);
    /**
     * Weak holder of the last created PlainFragmentCallbacks. Once it is unreachable, the next
     * register builds a new one with that call's dispatcher and AndroidX flag.
     */
    public static WeakReference<Object> callbackRef = new WeakReference<>(null);

    static {
        // never true; references the methods that are otherwise only invoked reflectively
        if (PlainFragmentHook.class.equals(1)) {
            register(new Activity(), new FragmentEventDispatcher(), false);
            unregister(new Activity());
        }
    }

    /**
     * Returns true only when a live callbacks instance was removed from a non-null fragment
     * manager.
     */
    public static synchronized boolean unregister(Activity activity) {
        if (activity == null) {
            LOG.log('d', "Failed to Unregister plain fragment life cycle callbacks ,activity == null ");
            return false;

        }
        boolean unregistered = false;
        try {
            // The framework FragmentManager gained lifecycle callback registration in API 26,
            // hence this guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                Object obj = callbackRef.get();
                if (obj != null) {
                    PlainFragmentCallbacks fragmentCallbacks = (PlainFragmentCallbacks) obj;
                    LOG.log('d', "trying to Unregister plain fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
                        unregistered = true;
                    }
                }
            }
        } catch (Throwable e) {
            LOG.log('i', "Could not unregister V4 fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
        }
        return unregistered;
    }


    /**
     * Returns true only when the callbacks were registered. A live instance is reused as it is, so
     * the dispatcher and androidxFragmentSupport values of later calls are ignored until that
     * instance is collected.
     */
    public static synchronized boolean register(Activity activity, FragmentEventDispatcher fragmentCoordinator, boolean androidxFragmentSupport) {
        if (activity == null) {
            LOG.log('d', "Failed to register plain fragment life cycle callbacks , activity == null");
            return false;
        }
        if (fragmentCoordinator == null) {
            LOG.log('w', "Can't hook activity as fragment coordinator is null");
            return false;
        }
        LOG.log('d', "trying to register androidx fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
        boolean registered = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                LOG.log('d', "trying to register plain fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
                PlainFragmentCallbacks v4FragmentLifecycleCallbacks;
                Object obj = callbackRef.get();
                if (obj != null) {
                    v4FragmentLifecycleCallbacks = (PlainFragmentCallbacks) obj;
                } else {
                    v4FragmentLifecycleCallbacks = new PlainFragmentCallbacks(fragmentCoordinator, androidxFragmentSupport);
                    callbackRef = new WeakReference<>(v4FragmentLifecycleCallbacks);
                }
                FragmentManager fragmentManager = activity.getFragmentManager();
                if (fragmentManager != null) {
                    // The true argument makes the callbacks also fire for fragments nested in
                    // child fragment managers.
                    fragmentManager.registerFragmentLifecycleCallbacks(v4FragmentLifecycleCallbacks, true);
                    registered = true;
                }
            }
        } catch (Throwable e) {
            LOG.log('i', "Could not register plain fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
        }
        return registered;
    }
}
