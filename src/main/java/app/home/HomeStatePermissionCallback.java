/*
 * Takes permission-request results and moves on to the next step, with the type value chosen at
 * construction picking the handler. Types 0 and 1 get a map of permission to grant flag from a
 * multiple-permission request, and the other types get a single Boolean. Together with
 * HomeStateClickListener this forms a chain. A fine-location grant can launch the
 * background-location request through the launcher stored in PermissionLaunchers. A background
 * grant leads to the BLE check on API 31 and above, or straight to the parking section below that.
 */
package app.home;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.location.permission.PermissionLaunchers;
import timber.log.Timber;

import it.nornevel.move.core.home.HomeStateFragment;

import java.util.ArrayList;
import java.util.Map;

public final class HomeStatePermissionCallback implements ActivityResultCallback {

    // Selects which permission result this callback handles.
    public final int type;

    public final HomeStateFragment fragment;

    /**
     * Types 0 and 1 expect a Map, and every other type expects a Boolean. A result of the wrong
     * shape throws a ClassCastException.
     */
    public HomeStatePermissionCallback(HomeStateFragment homeStateFragment, int type) {
        this.type = type;
        this.fragment = homeStateFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int resultType = this.type;
        HomeStateFragment homeStateFragment = this.fragment;
        switch (resultType) {
            case 0: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                // Every value that is not exactly TRUE is kept, so false and null both count as
                // refused. Example: {fine: true, background: false} leaves [false], the list is
                // non-empty, and only a log line follows. An empty map leaves nothing and opens
                // the parking section.
                Iterable values = ((Map) obj).values();
                ArrayList arrayList = new ArrayList();
                for (Object next : values) {
                    if (!Intrinsics.areEqual((Boolean) next, Boolean.TRUE)) {
                        arrayList.add(next);
                    }
                }
                if (!CollectionsKt.toMutableList(arrayList).isEmpty()) {
                    Timber.d("Permissions not granted", new Object[0]);
                } else {
                    homeStateFragment.openParkingSection();
                }
                break;
            }
            case 1: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                // Same rule as type 0: parking opens only when no value is anything but TRUE.
                Iterable values2 = ((Map) obj).values();
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : values2) {
                    if (!Intrinsics.areEqual((Boolean) next2, Boolean.TRUE)) {
                        arrayList2.add(next2);
                    }
                }
                if (!CollectionsKt.toMutableList(arrayList2).isEmpty()) {
                    Timber.d("Permissions not granted", new Object[0]);
                } else {
                    homeStateFragment.openParkingSection();
                }
                break;
            }
            case 2: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                Boolean bool = (Boolean) obj;
                // A null result throws here before anything is logged.
                Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
                if (bool.booleanValue()) {
                    Timber.d("granted", new Object[0]);
                    // Refueling needs only fine location, so a grant opens the section with no
                    // further step.
                    homeStateFragment.openRefuelingSection();
                    return;
                }
                Timber.d("accessFineLocationRefuelingSectionResultLauncher permission denied", new Object[0]);
                return;
            }
            case 3: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool2, "isGranted");
                if (bool2.booleanValue()) {
                    // On API 30 and above, fine location alone is not the end of the flow. With
                    // rationaleEnabled true, ACCESS_BACKGROUND_LOCATION is requested next, and its
                    // result comes back to whichever callback that launcher was registered with.
                    // Otherwise the stored rationaleAction runs. A null launcher or action ends
                    // the flow silently.
                    int sdkInt = Build.VERSION.SDK_INT;
                    Timber.d("granted, skd = " + sdkInt, new Object[0]);
                    if (sdkInt == 30) {
                        if (PermissionLaunchers.rationaleEnabled) {
                            ActivityResultLauncher<String> backgroundLauncher = PermissionLaunchers.fineLocationLauncherAlt;
                            if (backgroundLauncher != null) {
                                backgroundLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION", null);
                                return;
                            }
                            return;
                        }
                        Function0<Unit> function0 = PermissionLaunchers.rationaleAction;
                        if (function0 != null) {
                            function0.invoke();
                            return;
                        }
                        return;
                    } else if (sdkInt >= 31) {
                        if (PermissionLaunchers.rationaleEnabled) {
                            ActivityResultLauncher<String> backgroundLauncher2 = PermissionLaunchers.fineLocationLauncherAlt;
                            if (backgroundLauncher2 != null) {
                                backgroundLauncher2.launch("android.permission.ACCESS_BACKGROUND_LOCATION", null);
                                return;
                            }
                            return;
                        }
                        Function0<Unit> function02 = PermissionLaunchers.rationaleAction;
                        if (function02 != null) {
                            function02.invoke();
                            return;
                        }
                        return;
                    } else {
                        // Below API 30 a fine-location grant is enough, and the parking section
                        // opens.
                        Timber.d("access fine location granted", new Object[0]);
                        homeStateFragment.openParkingSection();
                        return;
                    }
                }
                Timber.d("denied", new Object[0]);
                return;
            }
            default: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool3, "isGranted");
                if (bool3.booleanValue()) {
                    // On API 31 and above the BLE permissions are checked before parking. On lower
                    // levels the background grant opens parking directly.
                    if (Build.VERSION.SDK_INT >= 31) {
                        homeStateFragment.checkBLEPermissions();
                        return;
                    } else {
                        Timber.d("access background location granted", new Object[0]);
                        homeStateFragment.openParkingSection();
                        return;
                    }
                }
                Timber.d("access background location denied", new Object[0]);
                return;
            }
        }
    }
}
