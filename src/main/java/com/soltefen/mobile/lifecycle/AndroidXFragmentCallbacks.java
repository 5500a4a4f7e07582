/*
 * Forwards AndroidX fragment lifecycle callbacks to a FragmentEventDispatcher. Created, started,
 * resumed and paused fragments are reported by display name. Resume and pause also carry a UiEvent
 * that describes the fragment's activity, decor view and own view. A callback with a null fragment
 * is dropped before anything is built.
 */
package com.soltefen.mobile.lifecycle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.util.DisplayNameUtils;

public class AndroidXFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public FragmentEventDispatcher hookCallback;


    public AndroidXFragmentCallbacks(FragmentEventDispatcher dispatch) {
        hookCallback = dispatch;
    }

    /**
     * Builds the target without throwing on partial state: the activity, its class, the fragment
     * view and the window's decor view each fall back to null when their source is missing.
     * flutterViewId is the fragment's own id only when it exposes one greater than zero; a null
     * fragment or an id of 0 gives -1.
     */
    public static UiEvent createFragmentTarget(Fragment fragment) {
        FragmentActivity activity = fragment != null && fragment.getActivity() != null ? fragment.getActivity() : null;
        Class activityClz = activity != null ? activity.getClass() : null;
        View fragmentView = fragment != null ? fragment.getView() : null;
        View key = fragment != null && fragment.getActivity() != null && fragment.getActivity().getWindow() != null ? fragment.getActivity().getWindow().getDecorView(): null;
        int id = fragment instanceof GlassboxFullscreenFlutterView && ((GlassboxFullscreenFlutterView)fragment).flutterViewId() > 0 ? ((GlassboxFullscreenFlutterView)fragment).flutterViewId() : -1;
        UiEvent target = new UiEvent(activityClz, DisplayNameUtils.getDisplayName(fragment), DisplayNameUtils.getDisplayName(activity), key, fragmentView);
        target.putProperty("flutterViewId",id);
        return target;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f == null) {
            return;
        }
        // Only the name is sent on create, because a fragment has no view yet at this stage, so no
        // target is built.
        hookCallback.notifyFragmentCreated(DisplayNameUtils.getDisplayName(f));
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        hookCallback.notifyFragmentResumed(createFragmentTarget(f));
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        hookCallback.notifyFragmentPaused(DisplayNameUtils.getDisplayName(f),createFragmentTarget(f));
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        hookCallback.notifyFragmentStarted(DisplayNameUtils.getDisplayName(f));
    }

    @Override
    public String toString(){
        return "Glassbox androidX Fragment Lifecycle Callbacks";
    }

}
