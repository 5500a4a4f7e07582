/*
 * Gives platform android.app fragments the same reporting as the AndroidX callbacks, with one
 * extra filter. Fragments that are instances of excludedType are skipped in every callback.
 * Created, started, resumed and paused fragments go to the FragmentEventDispatcher by display
 * name, and resume and pause also carry a UiEvent target. excludedType is either injected or
 * loaded by reflection, and any failure there leaves it null, so nothing is excluded.
 */
package com.soltefen.mobile.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.util.ClassProvider;
import com.soltefen.mobile.util.DisplayNameUtils;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.util.TestOnly;

/**
 * The platform FragmentManager.FragmentLifecycleCallbacks exists only from API level 26; the
 * annotation only silences the lint check, so instances must not be registered on older devices.
 */
@SuppressLint("NewApi")
public class PlainFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public FragmentEventDispatcher hookCallback;
    public Class excludedType;

    @TestOnly
    public PlainFragmentCallbacks(FragmentEventDispatcher dispatch, Class excludedType) {
        this.hookCallback = dispatch;
        this.excludedType = excludedType;
    }

    /**
     * When excluded is true, the class to skip comes from invoking ClassProvider by reflection; a
     * false flag or any Throwable, errors included, leaves excludedType null.
     */
    public PlainFragmentCallbacks(FragmentEventDispatcher dispatch, boolean excluded) {
        this.hookCallback = dispatch;
        try {
            this.excludedType = excluded? (Class)ReflectionUtils.invokeStatic(ClassProvider.class) : null;
        } catch (Throwable e) {
           this.excludedType = null;
        }
    }

    /**
     * Matches the AndroidX builder field for field: null-safe lookups of activity, class and
     * views, and flutterViewId is the fragment's positive id or else -1.
     */
    public static UiEvent createFragmentTarget(Fragment fragment) {
        Activity activl = fragment != null && fragment.getActivity() != null ? fragment.getActivity() : null;
        Class activityClz = activl != null ? activl.getClass() : null;
        View view = fragment != null ? fragment.getView() : null;
        View key = fragment != null && fragment.getActivity() != null && fragment.getActivity().getWindow() != null ? fragment.getActivity().getWindow().getDecorView(): null;
        int id = fragment instanceof GlassboxFullscreenFlutterView && ((GlassboxFullscreenFlutterView)fragment).flutterViewId() > 0 ? ((GlassboxFullscreenFlutterView)fragment).flutterViewId() : -1;
        UiEvent target = new UiEvent(activityClz, DisplayNameUtils.getDisplayName(fragment), DisplayNameUtils.getDisplayName(activl), key, view);
        target.putProperty("flutterViewId", id);
        return target;
    }


    /**
     * False when no type is set; a Throwable from the instance check counts as not excluded.
     */
    private boolean isExcluded(Fragment fragment) {
        try {
            return excludedType != null && excludedType.isInstance(fragment);
        } catch ( Throwable throwable){
            return false;
        }

    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f == null) {
            return;
        }
        if (isExcluded(f)) {
            return;
        }
        hookCallback.notifyFragmentCreated(DisplayNameUtils.getDisplayName(f));
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        if (isExcluded(f) ) {
            return;
        }
        hookCallback.notifyFragmentResumed(createFragmentTarget(f));
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        if (isExcluded(f) ) {
            return;
        }
        hookCallback.notifyFragmentPaused(DisplayNameUtils.getDisplayName(f), createFragmentTarget(f));
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        if (isExcluded(f)) {
            return;
        }
        hookCallback.notifyFragmentStarted(DisplayNameUtils.getDisplayName(f));
    }

    @Override
    public String toString(){
        return "Glassbox Plain Fragment Lifecycle Callbacks";
    }
}
