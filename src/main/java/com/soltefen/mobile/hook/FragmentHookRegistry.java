/*
 * Combines the two fragment hooks. On request it invokes AndroidxFragmentHook reflectively, and on
 * API 26 (O) and above it also invokes PlainFragmentHook, for both register and unregister. Both
 * methods are synchronized on this class. Each returns the value of the last hook call that
 * produced a non-null result.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.os.Build;

import com.soltefen.mobile.lifecycle.FragmentEventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ReflectionUtils;

public class FragmentHookRegistry {

    public static final Logger LOG = LogFactory.getLogger(FragmentHookRegistry.class);

    static {
        // never true; references the methods that are otherwise only invoked reflectively
        if (FragmentHookRegistry.class.equals(1)) {
            register(new Activity(), new FragmentEventDispatcher(), true);
            unregister(new Activity(), true);
        }
    }

    /**
     * With shouldSetupAndroidx false on an SDK below O, nothing is attempted and false is
     * returned. The same flag is passed on to the plain hook as its AndroidX-support argument.
     */
    public static synchronized boolean register(Activity activity, FragmentEventDispatcher fragmentCoordinator, boolean shouldSetupAndroidx) {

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
        if (shouldSetupAndroidx) {
            // A null reflective result leaves registered unchanged; a non-null result must be a
            // Boolean, or the cast throws.
            Object reflectionResult = ReflectionUtils.invokeStatic(AndroidxFragmentHook.class, activity, fragmentCoordinator);
            if (reflectionResult != null) {
                registered = (Boolean) reflectionResult;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above this result overwrites the AndroidX one. For example, AndroidX true
            // followed by plain false returns false.
            Object reflectionResult = ReflectionUtils.invokeStatic(PlainFragmentHook.class, activity, fragmentCoordinator, shouldSetupAndroidx);
            if (reflectionResult != null) {
                registered = (Boolean) reflectionResult;
            }
        }
        return registered;
    }

    /**
     * Mirrors register: it unregisters each requested hook and returns the last non-null answer.
     */
    public static synchronized boolean unregister(Activity activity, boolean shouldUnregisterAndroidx) {
        if (activity == null) {
            LOG.log('d', "Failed to Unregister androidx fragment life cycle callbacks ,activity == null ");
            return false;

        }

        boolean unregistered = false;
        if (shouldUnregisterAndroidx) {
            Object reflectionResult = ReflectionUtils.invokeStatic(AndroidxFragmentHook.class, activity);
            if (reflectionResult != null) {
                unregistered = (Boolean) reflectionResult;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // As in register, a non-null result here replaces the AndroidX outcome.
            Object reflectionResult = ReflectionUtils.invokeStatic(PlainFragmentHook.class, activity);
            if (reflectionResult != null) {
                unregistered = (Boolean) reflectionResult;
            }
        }
        return unregistered;
    }
}
