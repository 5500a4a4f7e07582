/*
 * Runs the home screen's click actions, with the type value chosen at construction picking one
 * action. Types 0 and 2 first set the fragment's location-request and navigation flags. If a
 * rationale is due, they show the fragment's own dialog. Otherwise they store the fragment's
 * result launchers and follow-up callbacks in the static PermissionLaunchers fields and then check
 * fine location. HomeStatePermissionCallback reads those static fields when results arrive, so the
 * most recent click decides which launchers and follow-ups run. The other types build an action
 * bundle and start an activity, except that type 3 starts a mandatory-data flow for anonymous
 * users.
 */
package app.home;


import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.location.permission.PermissionLaunchers;
import app.location.permission.RequestCoarseAndFineLocation;
import app.location.permission.RequestFineAndBackgroundLocation;
import app.location.permission.RequestFineLocation;
import app.location.permission.RequestSingleFineLocation;
import app.location.permission.ResetAndRequestCoarseAndFineLocation;
import app.location.permission.ResetAndRequestFineLocation;
import app.nav.event.NavEventBundleKt;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.user.UserRepository;
import androidx.core.content.ContextCompat;
import timber.log.Timber;
import flow.OriginFlow;

import it.nornevel.move.core.home.HomeStateFragment;
import it.nornevel.move.core.payments.PaymentsActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;

public final class HomeStateClickListener implements View.OnClickListener {

    // Selects which home action this listener performs.
    public final int type;

    /**
     * Every action uses this fragment directly. It must be attached when clicked, because
     * requireContext and requireActivity throw otherwise.
     */
    public final HomeStateFragment fragment;

    /**
     * Types 0 to 4 each have their own case. Any other value, negatives included, runs the default
     * case with NAV_ACTION_BELTANO.
     */
    public HomeStateClickListener(HomeStateFragment homeStateFragment, int type) {
        this.type = type;
        this.fragment = homeStateFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and only type decides the action.
        int clickType = this.type;
        HomeStateFragment homeStateFragment = this.fragment;
        switch (clickType) {
            case 0: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                // Both flags are set before any check, so they hold even when only the rationale
                // dialog appears.
                homeStateFragment.locationPermissionRequested = true;
                homeStateFragment.shouldNavigate = true;
                // Android reports that a rationale should be shown after an earlier denial without
                // "don't ask again". In that case the fragment's dialog replaces any request.
                if (!homeStateFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    Context requireContext = homeStateFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ActivityResultLauncher<String> fineLocationLauncher = homeStateFragment.getFineLocationParkingLauncher();
                    ActivityResultLauncher<String> backgroundLocationLauncher = homeStateFragment.getBackgroundLocationLauncher();
                    ActivityResultLauncher permissionsLauncher29 = homeStateFragment.getParkingPermissionsLauncher();
                    ActivityResultLauncher permissionsLauncher31 = homeStateFragment.getBackgroundPermissionLauncher();
                    BlePermissionsFunction blePermissionsFunction = new BlePermissionsFunction(homeStateFragment);
                    BackgroundLocationInfoFunction backgroundLocationInfoFunction = new BackgroundLocationInfoFunction(homeStateFragment);
                    Intrinsics.checkNotNullParameter(fineLocationLauncher, "accessFineLocationResultLauncher");
                    Intrinsics.checkNotNullParameter(backgroundLocationLauncher, "accessBackgroundLocationResultLauncher");
                    Intrinsics.checkNotNullParameter(permissionsLauncher29, "multiplePermissionsResultLauncher29");
                    Intrinsics.checkNotNullParameter(permissionsLauncher31, "multiplePermissionsResultLauncher31");
                    // The launchers are stored statically so HomeStatePermissionCallback can reach
                    // them. fineLocationLauncherAlt gets the background-location launcher, which
                    // the fine-location callback launches for ACCESS_BACKGROUND_LOCATION on API 30
                    // and above.
                    PermissionLaunchers.fineLocationLauncher = fineLocationLauncher;
                    PermissionLaunchers.fineLocationLauncherAlt = backgroundLocationLauncher;
                    PermissionLaunchers.fineAndBackgroundLauncher = permissionsLauncher29;
                    PermissionLaunchers.coarseAndFineLauncher = permissionsLauncher31;
                    // rationaleHandler shows the info dialog with two request actions.
                    // rationaleAction runs the BLE check once location is granted.
                    PermissionLaunchers.rationaleHandler = backgroundLocationInfoFunction;
                    PermissionLaunchers.rationaleAction = blePermissionsFunction;
                    // A result of 0 means granted and -1 means denied, and -2 takes the denied
                    // path too. Any other value leaves the switch without doing anything.
                    int permissionState = ContextCompat.checkSelfPermission(requireContext, "android.permission.ACCESS_FINE_LOCATION");
                    if (permissionState != -2 && permissionState != -1) {
                        if (permissionState == 0) {
                            Timber.d("onLocationPermissionsGranted", new Object[0]);
                            // Location is already granted, so the flow skips straight to the BLE
                            // check. If rationaleAction is null, nothing happens.
                            Function0<Unit> function0 = PermissionLaunchers.rationaleAction;
                            if (function0 != null) {
                                function0.invoke();
                                break;
                            }
                        }
                    } else {
                        // The API level picks which pair of request actions the info dialog gets,
                        // because background location has to be asked for differently from API 29
                        // on.
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On API 29 the positive button runs RequestFineAndBackgroundLocation and
                        // the negative button runs RequestFineLocation.
                        if (sdkInt == 29) {
                            Function2 showInfo = PermissionLaunchers.rationaleHandler;
                            if (showInfo != null) {
                                showInfo.invoke(RequestFineAndBackgroundLocation.INSTANCE, RequestFineLocation.INSTANCE);
                                break;
                            }
                        } else if (sdkInt == 30) {
                            Function2 showInfo = PermissionLaunchers.rationaleHandler;
                            if (showInfo != null) {
                                showInfo.invoke(RequestSingleFineLocation.INSTANCE, ResetAndRequestFineLocation.INSTANCE);
                                break;
                            }
                        } else if (sdkInt >= 31) {
                            Function2 showInfo = PermissionLaunchers.rationaleHandler;
                            if (showInfo != null) {
                                showInfo.invoke(RequestCoarseAndFineLocation.INSTANCE, ResetAndRequestCoarseAndFineLocation.INSTANCE);
                                break;
                            }
                        } else {
                            // Below API 29 there is no info dialog, and fine location is requested
                            // directly. The result goes to whichever callback this launcher was
                            // registered with.
                            ActivityResultLauncher<String> launcher = PermissionLaunchers.fineLocationLauncher;
                            if (launcher != null) {
                                launcher.launch("android.permission.ACCESS_FINE_LOCATION", null);
                                break;
                            }
                        }
                    }
                } else {
                    // The fragment shows its own explanation, and no permission request is made on
                    // this click.
                    homeStateFragment.showLocationPermissionDialog();
                    break;
                }
                break;
            }
            case 1: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                FragmentActivity requireActivity = homeStateFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Builds the extras that carry NAV_ACTION_AFFILIATED_PARKINGS for the started
                // activity.
                Bundle bundle = NavEventBundleKt.createActionOnlyBundle(requireActivity, "NAV_ACTION_AFFILIATED_PARKINGS", null, 2);
                FragmentActivity activity = homeStateFragment.requireActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, LanroTorActivity.class);
                    // Any forward bundle the activity holds is nested under BUNDLE_FORWARD_KEY.
                    // The action extras are then merged at the top level of the intent.
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                    if (forwardBundle != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    break;
                }
                break;
            }
            case 2: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                homeStateFragment.locationPermissionRequested = true;
                homeStateFragment.shouldNavigate = true;
                // Same rationale rule as type 0. Refueling only needs fine location, so there is
                // no per-API branching and no info dialog.
                if (!homeStateFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    Context requireContext2 = homeStateFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    ActivityResultLauncher<String> refuelingLauncher = homeStateFragment.getRefuelingLocationLauncher();
                    RefuelingSectionFunction refuelingSectionFunction = new RefuelingSectionFunction(homeStateFragment);
                    Intrinsics.checkNotNullParameter(refuelingLauncher, "accessFineLocationResultLauncher");
                    // Only fineLocationLauncher and rationaleAction are replaced. The other
                    // PermissionLaunchers fields keep whatever the last type 0 click stored, and a
                    // later parking result will run the refueling action if this click came last.
                    PermissionLaunchers.fineLocationLauncher = refuelingLauncher;
                    PermissionLaunchers.rationaleAction = refuelingSectionFunction;
                    int permissionState = ContextCompat.checkSelfPermission(requireContext2, "android.permission.ACCESS_FINE_LOCATION");
                    if (permissionState != -2 && permissionState != -1) {
                        if (permissionState == 0) {
                            // When fine location is already granted, the refueling section opens
                            // at once through the stored action.
                            Function0<Unit> function02 = PermissionLaunchers.rationaleAction;
                            if (function02 != null) {
                                function02.invoke();
                                break;
                            }
                        }
                    } else {
                        // When denied, fine location is requested, and the refueling launcher's
                        // callback decides what follows.
                        ActivityResultLauncher<String> launcher = PermissionLaunchers.fineLocationLauncher;
                        if (launcher != null) {
                            launcher.launch("android.permission.ACCESS_FINE_LOCATION", null);
                            break;
                        }
                    }
                } else {
                    homeStateFragment.showLocationPermissionDialog();
                    break;
                }
                break;
            }
            case 3: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                // Anonymous users cannot reach payments directly and are sent into a
                // mandatory-data flow with OriginFlow.BOLLO and an empty list. Registered users
                // open PaymentsActivity with NAV_ACTION_BOLLO.
                if (!UserRepository.mobUser.isAnonymous()) {
                    FragmentActivity requireActivity = homeStateFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Bundle bundle2 = NavEventBundleKt.createActionOnlyBundle(requireActivity, "NAV_ACTION_BOLLO", null, 2);
                    FragmentActivity activity = homeStateFragment.requireActivity();
                    if (activity != null) {
                        // Extras are built as in type 1: the forward bundle is nested and the
                        // action bundle is merged at the top level.
                        Intent intent2 = new Intent(activity, PaymentsActivity.class);
                        Bundle forwardBundle2 = NavEventBundleKt.getForwardBundle(activity);
                        if (forwardBundle2 != null) {
                            intent2.putExtra("BUNDLE_FORWARD_KEY", forwardBundle2);
                        }
                        intent2.putExtras(bundle2);
                        activity.startActivity(intent2);
                        break;
                    }
                } else {
                    homeStateFragment.navigate(new NavigationEvent.StartMandatoryDataFlowForPayments(new MissingMandatoryDataFlowNavEventData(OriginFlow.BOLLO, false, EmptyList.INSTANCE)));
                    break;
                }
                break;
            }
            case 4: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                FragmentActivity requireActivity = homeStateFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Unlike type 3, NAV_ACTION_PAGOPA opens PaymentsActivity without checking whether
                // the user is anonymous.
                Bundle bundle3 = NavEventBundleKt.createActionOnlyBundle(requireActivity, "NAV_ACTION_PAGOPA", null, 2);
                FragmentActivity activity = homeStateFragment.requireActivity();
                if (activity != null) {
                    Intent intent3 = new Intent(activity, PaymentsActivity.class);
                    Bundle forwardBundle3 = NavEventBundleKt.getForwardBundle(activity);
                    if (forwardBundle3 != null) {
                        intent3.putExtra("BUNDLE_FORWARD_KEY", forwardBundle3);
                    }
                    intent3.putExtras(bundle3);
                    activity.startActivity(intent3);
                    break;
                }
                break;
            }
            default: {
                int defaultState = HomeStateFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(homeStateFragment, "this$0");
                FragmentActivity requireActivity = homeStateFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Same flow as type 4, but with NAV_ACTION_BELTANO.
                Bundle bundle4 = NavEventBundleKt.createActionOnlyBundle(requireActivity, "NAV_ACTION_BELTANO", null, 2);
                FragmentActivity activity = homeStateFragment.requireActivity();
                if (activity != null) {
                    Intent intent4 = new Intent(activity, PaymentsActivity.class);
                    Bundle forwardBundle4 = NavEventBundleKt.getForwardBundle(activity);
                    if (forwardBundle4 != null) {
                        intent4.putExtra("BUNDLE_FORWARD_KEY", forwardBundle4);
                    }
                    intent4.putExtras(bundle4);
                    activity.startActivity(intent4);
                    break;
                }
                break;
            }
        }
    }
}
