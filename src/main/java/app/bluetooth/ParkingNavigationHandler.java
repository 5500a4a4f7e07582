/*
 * Routes navigation events for the parking activity and reacts to results of activities it
 * launches. accept takes a NavigationEvent and picks a branch by its runtime type. That branch
 * swaps a fragment into R.id.mobContainer, shows a dialog, starts another activity, posts a
 * follow-up event back through the activity, or only logs. onActivityResult is the other entry
 * point: it reads an ActivityResult and, depending on the kind given at construction, asks the
 * activity to refresh its current fragment. Both methods act only through the activity given to
 * the constructor, and kind affects onActivityResult alone.
 */
package app.bluetooth;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.nav.event.BluLinesPaymentMethodEventData;
import app.nav.event.BluZoneListEventData;
import app.nav.event.CurrentParkingNavEventData;
import app.nav.event.ExtendActiveParkingNavEventData;
import app.nav.event.HistoryPaymentEventData;
import app.nav.event.HomeSelectTabNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingAccessManualNavEventData;
import app.nav.event.ParkingAccessNavEventData;
import app.nav.event.ParkingActiveStopDetailsEventData;
import app.nav.event.ParkingActiveStopTerminationEventData;
import app.nav.event.ParkingBookingDetailsEventData;
import app.nav.event.ParkingConfirmBookingNavEventData;
import app.nav.event.ParkingDetailNavEventData;
import app.nav.event.ParkingDetailNavEventData2;
import app.nav.event.ParkingExitCompletedNavEventData;
import app.nav.event.ParkingPayDebitNavEventData;
import app.nav.event.ParcheggioStrutturaPayUseNavEventData;
import app.nav.event.SelectVehicleNavEventData;
import app.nav.event.SetParkingNavEventData;
import app.nav.event.SostaTerminataNavData;
import app.user.UserRepository;

import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.historyPayment.HistoryPaymentActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;
import navigation.NavigationKey;
import navigation.NavigationOrigin;
import text.StringUtils;
import transition.ModalGenericSuccessFragment;

import app.parking.ui2.ActiveExitCompletedFragment;
import app.parking.ui2.ActiveExitDetailsFragment;
import app.parking.ui2.ActiveStopDetailsFragment;
import app.parking.ui2.AddressSearchFragment;
import app.parking.ui2.BillingAddressDialogFragment;
import app.parking.ui2.BluLinesDetailFragment;
import app.parking.ui2.BluLinesParkingFragment;
import app.parking.ui2.BookingDetailsFragment;
import app.parking.ui2.ParkingAccessFragment;
import app.parking.ui2.ParkingAccessFragment2;
import app.parking.ui2.ParkingBookingConfirmFragment;
import app.parking.ui2.ParkingDetailFragment;
import app.parking.ui2.ParkingDetailFragment2;
import app.parking.ui2.ParkingStructurePaymentFragment;
import app.parking.ui2.ParkingStructurePaymentFragment.Companion.PaymentService;
import app.parking.ui2.ParkingTabFragment;
import app.parking.ui2.SelectPaymentMethodFragment;
import app.parking.ui2.ParkingEndedFragment;
import app.parking.ui2.StopTerminationFragment;
import app.parking.ui2.StrisceBluExtendParkingFragment;
import app.parking.ui2.TalloncinoDialogFragment;
import app.parking.ui2.TerminaSostaFragment;
import app.parking.ui2.VehicleSelectDialog;
import app.parking.ui2.ZoneListFragment;
import io.reactivex.functions.Consumer;

/**
 * One instance can serve as an RxJava Consumer of navigation events and as an
 * ActivityResultCallback for launched activities. Both interfaces are used raw, so each method
 * receives a plain Object and casts it itself.
 */
public final class ParkingNavigationHandler implements Consumer, ActivityResultCallback {
    /**
     * Selects the onActivityResult behaviour. 1 gets the extra logged-in check, and every other
     * value (0, 2, 3 or any other int) gets the plain reload check. accept never reads it.
     */
    public final int kind;
    /**
     * Host activity. Every branch goes through it for the fragment manager, the result launchers,
     * postNavEvent, finish and back handling.
     */
    public final ParkingActivity activity;

    /**
     * Both values are stored as given. kind is not checked, so any int is accepted, and anything
     * other than 1 ends in the shared reload check.
     */
    public ParkingNavigationHandler(ParkingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Reloads the current screen when a launched flow returns asking for a user reload.
    @Override
    public void onActivityResult(Object object) {
        // Case 0 has no body, so control leaves the switch and runs the identical check that
        // follows it. default, 2 and 3 repeat that check inline, and only case 1 behaves
        // differently.
        switch (this.kind) {
            default: {
                ParkingActivity parkingActivity = this.activity;
                ActivityResult result = (ActivityResult) object;
                // The chain stops at the first failed test. The result code must be exactly 1, the
                // Intent and its extras must be non-null, and the extras must contain RELOAD_USER
                // (its value is never read). object is reused at each step, so every cast applies
                // to the value fetched just before it. Example: code 1 with extras holding
                // RELOAD_USER refreshes; code 1 with no Intent, or code 0 with the key, does
                // nothing.
                if (result.getResultCode() != 1 || (object = result.getData()) == null || (object = ((Intent) object).getExtras()) == null || !((Bundle) object).containsKey("RELOAD_USER")) return;
                parkingActivity.notifyCurrentFragment();
                return;
            }
            case 3: {
                ParkingActivity parkingActivity = this.activity;
                ActivityResult result = (ActivityResult) object;
                if (result.getResultCode() != 1 || (object = result.getData()) == null || (object = ((Intent) object).getExtras()) == null || !((Bundle) object).containsKey("RELOAD_USER")) return;
                parkingActivity.notifyCurrentFragment();
                return;
            }
            case 2: {
                ParkingActivity parkingActivity = this.activity;
                ActivityResult result = (ActivityResult) object;
                if (result.getResultCode() != 1 || (object = result.getData()) == null || (object = ((Intent) object).getExtras()) == null || !((Bundle) object).containsKey("RELOAD_USER")) return;
                parkingActivity.notifyCurrentFragment();
                return;
            }
            case 1: {
                ParkingActivity parkingActivity = this.activity;
                ActivityResult result = (ActivityResult) object;
                // Same reload test as the other kinds, written as a positive if so that execution
                // goes on to the code-0 check below instead of returning.
                if (result.getResultCode() == 1 && (object = result.getData()) != null && (object = ((Intent) object).getExtras()) != null && ((Bundle) object).containsKey("RELOAD_USER")) {
                    parkingActivity.notifyCurrentFragment();
                }
                // Any code other than 0 returns here, so one result refreshes at most once.
                // Traced: code 1 with RELOAD_USER refreshes in the block above and returns. Code 0
                // with a logged-in user refreshes below. Code 0 with a logged-out user, or any
                // other code without the key, does nothing.
                if (result.getResultCode() != 0) return;
                // The login state is read when the result arrives, not when the flow was launched.
                if (!UserRepository.mobUser.isLogged()) return;
                parkingActivity.notifyCurrentFragment();
                return;
            }
            case 0:
        }
        ParkingActivity parkingActivity = this.activity;
        ActivityResult result = (ActivityResult) object;
        // Reached only for kind 0, which falls out of its empty case into this copy of the reload
        // test.
        if (result.getResultCode() != 1 || (object = result.getData()) == null || (object = ((Intent) object).getExtras()) == null || !((Bundle) object).containsKey("RELOAD_USER")) return;
        parkingActivity.notifyCurrentFragment();
    }

    @Override
    public void accept(Object object) {
        // The host activity is read once, and every branch below works through this local.
        ParkingActivity parkingActivity = this.activity;
        // The cast throws ClassCastException if the stream emits anything that is not a
        // NavigationEvent. Branches are tested top to bottom and the first matching type wins. An
        // unmatched event reaches the final else and is only logged.
        NavigationEvent event = (NavigationEvent) object;
        if (event instanceof NavigationEvent.OpenHomeLive) {
            // The forward bundle pairs the action name with a data object naming the LIVE tab.
            Bundle bundle = NavEventBundleKt.createForwardBundle(parkingActivity, "NAV_ACTION_HOME_LIVE", new HomeSelectTabNavEventData(BaseActivity.TabDestination.LIVE));
            Intent intent = new Intent(parkingActivity, HomeActivity.class);
            // A fixed flag value, the same one the history branch uses; the assistance branch
            // further down sets no flags.
            intent.addFlags(268468224);
            // Any forward bundle the activity already holds is passed on under BUNDLE_FORWARD_KEY.
            // When there is none, the key is left out instead of being stored as null.
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            // putExtras merges the new bundle's keys after the forward key is set, so a same-named
            // key in the new bundle would overwrite it.
            intent.putExtras(bundle);
            parkingActivity.startActivity(intent);
            // finish runs after startActivity, so the parking activity leaves the stack and back
            // from the new screen does not return here.
            parkingActivity.finish();
        } else if (event instanceof NavigationEvent.HistoryPaymentActivityReceiptDetail) {
            // The receipt id from the event goes into the forward bundle together with the
            // IS_FROM_MENU navigation key.
            Bundle bundle = NavEventBundleKt.createForwardBundle(parkingActivity, "NAV_ACTION_HISTORY_PAYMENT", new HistoryPaymentEventData(NavigationKey.IS_FROM_MENU, ((NavigationEvent.HistoryPaymentActivityReceiptDetail) event).receiptId));
            Intent intent = new Intent(parkingActivity, HistoryPaymentActivity.class);
            intent.addFlags(268468224);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            parkingActivity.startActivity(intent);
            parkingActivity.finish();
        } else if (event instanceof NavigationEvent.OpenParkingTab) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingTabFragment fragment = new ParkingTabFragment();
            try {
                // The same steps are used by every full-screen branch. Begin a transaction,
                // immediately pop any back-stack entry with the same name, then replace the
                // container content and record the entry under that name. The pop runs
                // synchronously before commit, so reopening a screen does not stack a second copy
                // on top of the old one.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParkingTabFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParkingTabFragment");
                transaction.addToBackStack("ParkingTabFragment");
                // Either the pop or the commit throws IllegalStateException once the activity's
                // state is saved. The catch turns that into a logged no-op, so the navigation is
                // lost instead of crashing.
                transaction.commit();
            } catch (Exception e) {
                // Transaction failures are only logged through Timber, with no retry and no
                // fallback screen.
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ShowTalloncino) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            DialogFragment dialog = new TalloncinoDialogFragment();
            // setCancelable(false) is called before the dialog is shown. The dialog is shown only when isStateSaved()
            // returns false, otherwise the event is dropped with no log.
            dialog.setCancelable(false);
            String tag = TalloncinoDialogFragment.TAG;
            if (!fragmentManager.isStateSaved()) {
                dialog.show(fragmentManager, tag);
            }
        } else if (event instanceof NavigationEvent.ParkingActivitySelectPlate) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            // The vehicle list and the origin filter are set as plain fields on the dialog, not
            // through setArguments.
            SelectVehicleNavEventData data = ((NavigationEvent.ParkingActivitySelectPlate) event).data;
            List<VehiclePlate> vehicleList = data.vehicleList;
            NavigationOrigin origin = data.origin;
            VehicleSelectDialog dialog = new VehicleSelectDialog();
            dialog.currentFilter = origin;
            dialog.mVehicleList = vehicleList;
            // The dialog is not cancelable, so the user must leave it through its own controls. It
            // is shown only while the state is not saved; otherwise the event is dropped.
            dialog.setCancelable(false);
            if (!fragmentManager.isStateSaved()) {
                dialog.show(fragmentManager, "SelectVehicleDialog");
            }
        } else if (event instanceof NavigationEvent.ParkingActivitySelectBillingAddress) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            List<BillingAddress> addresses = ((NavigationEvent.ParkingActivitySelectBillingAddress) event).data.addresses;
            BillingAddressDialogFragment dialog = new BillingAddressDialogFragment();
            // Same approach as the vehicle picker: the address list is set as a field, the dialog
            // is non-cancelable, and it is skipped after the state is saved.
            dialog.mAddressesList = addresses;
            dialog.setCancelable(false);
            if (!fragmentManager.isStateSaved()) {
                dialog.show(fragmentManager, "SelectBillingAddressDialog");
            }
        } else if (event instanceof NavigationEvent.ParkingActivitySendAction) {
            NavigationEvent.ParkingActivitySendAction sendAction = (NavigationEvent.ParkingActivitySendAction) event;
            // Only one action string is recognised. Objects.equals also accepts a null action,
            // which simply falls to the log branch.
            String action = sendAction.action;
            NavEventData actionData = sendAction.data;
            if (Objects.equals(action, "NAV_ACTION_PARKING_DETAIL")) {
                // The data is cast without a check, so this action must arrive with a
                // ParkingDetailNavEventData2. Otherwise a ClassCastException is thrown here,
                // outside the try below.
                ParkingDetailNavEventData2 detailData = (ParkingDetailNavEventData2) actionData;
                FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
                BluLinesItem item = detailData.item;
                LatLng latLng = detailData.latLng;
                boolean requestTalloncino = detailData.requestTalloncino;
                String cityCode = detailData.cityCode;
                // The item, geofence point, city code and talloncino flag go into the arguments
                // under the fragment's own key constants.
                Bundle bundle = new Bundle();
                Fragment fragment = new BluLinesDetailFragment();
                bundle.putParcelable(BluLinesDetailFragment.BLULINES_ITEM_KEY, item);
                bundle.putParcelable(BluLinesDetailFragment.GEOFENCE_LAT_LNG_KEY, latLng);
                bundle.putString(BluLinesDetailFragment.KEY_BUNDLE_CITY_CODE, cityCode);
                bundle.putBoolean(BluLinesDetailFragment.REQUIRE_TALLONCINO_KEY, requestTalloncino);
                fragment.setArguments(bundle);
                // Tag and back-stack name both come from the fragment's CANONICAL_NAME constant,
                // so pop and replace always agree.
                String tag = BluLinesDetailFragment.CANONICAL_NAME;
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    fragmentManager.popBackStackImmediate(tag, 1);
                    transaction.replace(R.id.mobContainer, fragment, tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                // An unknown action is only logged at debug level, and no screen changes.
                String message = StringUtils.concat("ParkingActivity, ", action, " not handled!");
                Object[] args = new Object[0];
                Timber.d(message, args);
            }
        } else if (event instanceof NavigationEvent.ParkingActivitySetParking) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            // Carries the same four values as the parking-detail action, but opens the fragment
            // that starts a parking; its city code key is named CITY_CODE_KEY.
            SetParkingNavEventData data = ((NavigationEvent.ParkingActivitySetParking) event).data;
            BluLinesItem item = data.item;
            LatLng latLng = data.latLng;
            boolean requestTalloncino = data.requestTalloncino;
            String cityCode = data.cityCode;
            Bundle bundle = new Bundle();
            Fragment fragment = new BluLinesParkingFragment();
            bundle.putParcelable(BluLinesParkingFragment.BLULINES_ITEM_KEY, item);
            bundle.putParcelable(BluLinesParkingFragment.GEOFENCE_LAT_LNG_KEY, latLng);
            bundle.putString(BluLinesParkingFragment.CITY_CODE_KEY, cityCode);
            bundle.putBoolean(BluLinesParkingFragment.REQUIRE_TALLONCINO_KEY, requestTalloncino);
            fragment.setArguments(bundle);
            String tag = BluLinesParkingFragment.CANONICAL_NAME;
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaDetail) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            // Structure parking detail. The parking object is the only argument, under
            // KEY_BUNDLE_PARCHEGGIO, the key shared by the structure screens below.
            ParkingDetailNavEventData data = ((NavigationEvent.ParkingActivityStrutturaDetail) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new ParkingDetailFragment2();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parking);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The back-stack name is a string literal, not derived from the class. Pop,
                // replace and addToBackStack must use the same literal, or the earlier copy is not
                // removed.
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaDetailFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaDetailFragment");
                transaction.addToBackStack("ParcheggiStrutturaDetailFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaConfirmBooking) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingConfirmBookingNavEventData data = ((NavigationEvent.ParkingActivityStrutturaConfirmBooking) event).data;
            Bundle bundle = new Bundle();
            // The confirm-booking screen uses the same single-argument setup under its own tag.
            Fragment fragment = new ParkingBookingConfirmFragment();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parking);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaConfirmBookingFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaConfirmBookingFragment");
                transaction.addToBackStack("ParcheggiStrutturaConfirmBookingFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaBookingConfirmed) {
            // No screen opens directly. A success modal is requested first, and the
            // booking-details event rides inside OperationSuccessDoNext; the
            // OperationSuccessDoNext branch passes that wrapper to the modal's timeout listener.
            parkingActivity.postNavEvent(new NavigationEvent.OperationSuccessDoNext(new NavigationEvent.ParkingActivityStrutturaBookingDetails(((NavigationEvent.ParkingActivityStrutturaBookingConfirmed) event).data)));
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaBookingDetails) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingBookingDetailsEventData data = ((NavigationEvent.ParkingActivityStrutturaBookingDetails) event).data;
            Bundle bundle = new Bundle();
            // Booking details open as a layer with two arguments, the parking and the booking.
            Fragment fragment = new BookingDetailsFragment();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parcheggio);
            bundle.putParcelable("KEY_BUNDLE_PRENOTAZIONE", data.prenotazione);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // setCustomAnimations takes enter, exit, popEnter and popExit. The layer slides in
                // when added and slides out when popped, while the screen beneath gets no
                // animation.
                transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                // add, not replace, keeps the screen underneath in the container. No pop comes
                // first, so each such event adds one more layer.
                transaction.add(R.id.mobContainer, fragment, "ParcheggiStrutturaActiveBookingDetailsFragmentModal");
                transaction.addToBackStack("ParcheggiStrutturaActiveBookingDetailsFragmentModal");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaParkingAccess) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            // The access screen receives the parking and the plate string. The manual-access
            // variant below passes only the parking and uses another fragment class and tag.
            ParkingAccessNavEventData data = ((NavigationEvent.ParkingActivityStrutturaParkingAccess) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new ParkingAccessFragment();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parking);
            bundle.putString("KEY_BUNDLE_VEHICLE_PLATE", data.vehiclePlate);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaParkingAccessFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaParkingAccessFragment");
                transaction.addToBackStack("ParcheggiStrutturaParkingAccessFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaParkingAccessManual) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingAccessManualNavEventData data = ((NavigationEvent.ParkingActivityStrutturaParkingAccessManual) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new ParkingAccessFragment2();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parking);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaParkingManualAccessFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaParkingManualAccessFragment");
                transaction.addToBackStack("ParcheggiStrutturaParkingManualAccessFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaActiveStopDetails) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            // Active stop details pass the parking and the stop, and open as a sliding layer like
            // the booking details.
            ParkingActiveStopDetailsEventData data = ((NavigationEvent.ParkingActivityStrutturaActiveStopDetails) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new ActiveStopDetailsFragment();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parcheggio);
            bundle.putParcelable("KEY_BUNDLE_SOSTA", data.sosta);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                transaction.add(R.id.mobContainer, fragment, "ParcheggiStrutturaActiveStopDetailsFragmentModal");
                transaction.addToBackStack("ParcheggiStrutturaActiveStopDetailsFragmentModal");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaActiveStopTermination) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingActiveStopTerminationEventData data = ((NavigationEvent.ParkingActivityStrutturaActiveStopTermination) event).data;
            Bundle bundle = new Bundle();
            // Stop termination takes the same two arguments but replaces the content instead of
            // layering over it.
            Fragment fragment = new StopTerminationFragment();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parcheggio);
            bundle.putParcelable("KEY_BUNDLE_SOSTA", data.sosta);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaActiveStopTerminationFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaActiveStopTerminationFragment");
                transaction.addToBackStack("ParcheggiStrutturaActiveStopTerminationFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaPayDebit) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingPayDebitNavEventData data = ((NavigationEvent.ParkingActivityStrutturaPayDebit) event).data;
            Bundle bundle = new Bundle();
            // Debt payment and the use payment below share one fragment class and one tag, so
            // opening either pops an earlier instance of the other. The PaymentService value,
            // DEBITI or USO, is what tells the fragment which case it is.
            Fragment fragment = new ParkingStructurePaymentFragment();
            bundle.putParcelable("BUNDLE_KEY_SERVICE", PaymentService.DEBITI);
            // The amount is a long taken straight from the event.
            bundle.putLong("BUNDLE_KEY_AMOUNT", data.amount);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaPaymentFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaPaymentFragment");
                transaction.addToBackStack("ParcheggiStrutturaPaymentFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaPayUse) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParcheggioStrutturaPayUseNavEventData data = ((NavigationEvent.ParkingActivityStrutturaPayUse) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new ParkingStructurePaymentFragment();
            bundle.putParcelable("BUNDLE_KEY_SERVICE", PaymentService.USO);
            // For use, the amount is read from the stop's cost when the event is handled. The stop
            // itself is also passed, which the debt variant does not send.
            bundle.putLong("BUNDLE_KEY_AMOUNT", data.sosta.getCost().getAmount());
            bundle.putParcelable("BUNDLE_KEY_STOP", data.sosta);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("ParcheggiStrutturaPaymentFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "ParcheggiStrutturaPaymentFragment");
                transaction.addToBackStack("ParcheggiStrutturaPaymentFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaActiveExitDetails) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingExitCompletedNavEventData data = ((NavigationEvent.ParkingActivityStrutturaActiveExitDetails) event).data;
            Bundle bundle = new Bundle();
            // Exit details and exit completed take the same data type and the same three
            // arguments, each under a separate tag, and both open as sliding layers. The order of
            // the puts differs, which has no effect on a Bundle.
            Fragment fragment = new ActiveExitDetailsFragment();
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parking);
            bundle.putParcelable("KEY_BUNDLE_USCITA", data.exit);
            bundle.putParcelable("KEY_BUNDLE_PAGAMENTO", data.payment);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                transaction.add(R.id.mobContainer, fragment, "ParcheggiStrutturaActivePaidDetailsFragmentModal");
                transaction.addToBackStack("ParcheggiStrutturaActivePaidDetailsFragmentModal");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityStrutturaActiveExitCompleted) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ParkingExitCompletedNavEventData data = ((NavigationEvent.ParkingActivityStrutturaActiveExitCompleted) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new ActiveExitCompletedFragment();
            bundle.putParcelable("KEY_BUNDLE_USCITA", data.exit);
            bundle.putParcelable("KEY_BUNDLE_PAGAMENTO", data.payment);
            bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO", data.parking);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                transaction.add(R.id.mobContainer, fragment, "ParcheggiStrutturaActiveExitCompletedFragmentModal");
                transaction.addToBackStack("ParcheggiStrutturaActiveExitCompletedFragmentModal");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivitySelectPaymentMethod) {
            NavEventData methodData = ((NavigationEvent.ParkingActivitySelectPaymentMethod) event).data;
            // Data of any other type, or null, leaves paymentData null, and the event is then
            // ignored without a log.
            BluLinesPaymentMethodEventData paymentData = null;
            if (methodData instanceof BluLinesPaymentMethodEventData) {
                paymentData = (BluLinesPaymentMethodEventData) methodData;
            }
            if (paymentData != null) {
                FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
                // amount and totalAmount are ints and endDate is a long. Each is stored with the
                // matching Bundle type, so the fragment has to read them back with the same types.
                int amount = paymentData.amount;
                BluLinesActiveParkingItem activeParkingItem = paymentData.bluLinesActiveParkingItem;
                BluLinesItem item = paymentData.bluLinesItem;
                long endDate = paymentData.endDate;
                String stallCode = paymentData.stalloCode;
                LatLng geofenceLatLng = paymentData.geofenceLatLng;
                String durationSettingTrackingOption = paymentData.durationSettingTrackingOption;
                int totalAmount = paymentData.totalAmount;
                Fragment fragment = new SelectPaymentMethodFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_KEY_AMOUNT", amount);
                bundle.putInt("BUNDLE_KEY_TOTAL_AMOUNT", totalAmount);
                bundle.putParcelable("BUNDLE_KEY_ACTIVE_PARKING", activeParkingItem);
                bundle.putParcelable("BUNDLE_KEY_ITEM", item);
                bundle.putLong("BUNDLE_KEY_END_DATE", endDate);
                bundle.putString("BUNDLE_KEY_STALLO_CODE", stallCode);
                bundle.putParcelable("BUNDLE_KEY_LAT_LNG", geofenceLatLng);
                // The duration setting goes under BUNDLE_KEY_SETTINGS, a key whose name differs
                // from the field's.
                bundle.putString("BUNDLE_KEY_SETTINGS", durationSettingTrackingOption);
                fragment.setArguments(bundle);
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    fragmentManager.popBackStackImmediate("SelectPaymentMethodFragment", 1);
                    transaction.replace(R.id.mobContainer, fragment, "SelectPaymentMethodFragment");
                    transaction.addToBackStack("SelectPaymentMethodFragment");
                    transaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } else if (event instanceof NavigationEvent.OperationSuccess) {
            // The three success variants build the same modal and differ only in the listener.
            // Unlike the dialogs above, show is called here without an isStateSaved() check.
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            String title = parkingActivity.getString(R.string.operation_success_generic_title);
            // The title comes from resources, the second and fourth arguments are null, and the
            // icon is fixed. The other two success branches call newInstance with the same values.
            DialogFragment modal = ModalGenericSuccessFragment.Companion.newInstance(title, null, R.drawable.ic_assets_icon_xl_okay_negative, null);
            String tag = ModalGenericSuccessFragment.TAG;
            // No listener is attached, so nothing is triggered after this modal.
            modal.show(fragmentManager, tag);
        } else if (event instanceof NavigationEvent.OperationSuccessDoNext) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            String title = parkingActivity.getString(R.string.operation_success_generic_title);
            ModalGenericSuccessFragment modal = ModalGenericSuccessFragment.Companion.newInstance(title, null, R.drawable.ic_assets_icon_xl_okay_negative, null);
            // The whole event, including the event it wraps, is handed to ShowParkingResultAction,
            // which the modal takes as its timeout listener.
            modal.setOnTimeoutListener(new ShowParkingResultAction(parkingActivity, event));
            String tag = ModalGenericSuccessFragment.TAG;
            modal.show(fragmentManager, tag);
        } else if (event instanceof NavigationEvent.OperationSuccessFinish) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            String title = parkingActivity.getString(R.string.operation_success_generic_title);
            ModalGenericSuccessFragment modal = ModalGenericSuccessFragment.Companion.newInstance(title, null, R.drawable.ic_assets_icon_xl_okay_negative, null);
            // Here the timeout listener is FinishParkingActivityAction, built from the activity
            // alone.
            modal.setOnTimeoutListener(new FinishParkingActivityAction(parkingActivity));
            String tag = ModalGenericSuccessFragment.TAG;
            modal.show(fragmentManager, tag);
        } else if (event instanceof NavigationEvent.ParkingActivityZoneList) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            BluZoneListEventData data = ((NavigationEvent.ParkingActivityZoneList) event).data;
            Fragment fragment = new ZoneListFragment();
            Bundle bundle = new Bundle();
            // The zone-list data is passed whole, as one parcelable under the fragment's own key
            // constant.
            bundle.putParcelable(ZoneListFragment.bundleKeyData, data);
            fragment.setArguments(bundle);
            String tag = ZoneListFragment.TAG;
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityCurrentParking) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            CurrentParkingNavEventData data = ((NavigationEvent.ParkingActivityCurrentParking) event).data;
            // Current parking is shown as a dialog, not as a container fragment, and without an
            // isStateSaved check.
            ParkingDetailFragment modal = new ParkingDetailFragment();
            Bundle bundle = new Bundle();
            // The event data itself is the argument, under BUNDLE_KEY_ACTIVE_ITEM. The termination
            // branch below uses the same key and data type.
            bundle.putParcelable("BUNDLE_KEY_ACTIVE_ITEM", data);
            modal.setArguments(bundle);
            String tag = ParkingDetailFragment.TAG;
            modal.show(fragmentManager, tag);
        } else if (event instanceof NavigationEvent.ParkingActivityCurrentParkingTermination) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            CurrentParkingNavEventData data = ((NavigationEvent.ParkingActivityCurrentParkingTermination) event).data;
            // Termination replaces the container content instead of showing a dialog.
            Fragment fragment = new TerminaSostaFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_ACTIVE_ITEM", data);
            fragment.setArguments(bundle);
            String tag = TerminaSostaFragment.TAG;
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivityExtendActiveParking) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            ExtendActiveParkingNavEventData data = ((NavigationEvent.ParkingActivityExtendActiveParking) event).data;
            Bundle bundle = new Bundle();
            Fragment fragment = new StrisceBluExtendParkingFragment();
            // The argument key is a literal that starts with the fragment's name.
            bundle.putParcelable("StrisceBluExtendParkingFragmentKEY_BUNDLE_BLULINES_DATA", data);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("StrisceBluExtendParkingFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "StrisceBluExtendParkingFragment");
                transaction.addToBackStack("StrisceBluExtendParkingFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.ParkingActivitySostaTerminataStart) {
            // As with the booking confirmation, ending a stop first requests a success modal,
            // carrying the ParkingActivitySostaTerminata event to be handled after it.
            parkingActivity.postNavEvent(new NavigationEvent.OperationSuccessDoNext(new NavigationEvent.ParkingActivitySostaTerminata(((NavigationEvent.ParkingActivitySostaTerminataStart) event).data)));
        } else if (event instanceof NavigationEvent.ParkingActivitySostaTerminata) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            SostaTerminataNavData data = ((NavigationEvent.ParkingActivitySostaTerminata) event).data;
            Bundle bundle = new Bundle();
            ParkingEndedFragment modal = new ParkingEndedFragment();
            // The item, receipt id and geofence point are stored under literal keys prefixed with
            // SostaTerminataFragment, while the class shown is ParkingEndedFragment.
            bundle.putParcelable("SostaTerminataFragmentKEY_BUNDLE_BLULINE_PARKING_ITEM", data.parkingItem);
            bundle.putString("SostaTerminataFragmentKEY_BUNDLE_BLULINES_RECEIPT_ID", data.receiptId);
            bundle.putParcelable("SostaTerminataFragmentKEY_BUNDLE_GEOFENCE_LAT_LNG", data.geofenceLatLng);
            modal.setArguments(bundle);
            // Shown as a dialog with no isStateSaved() check.
            modal.show(fragmentManager, "SostaTerminataFragment");
        } else if (event instanceof NavigationEvent.StartMandatoryDataFlowCanceled) {
            // Each of the five mandatory-data branches builds the same intent and differs only in
            // which of the activity's launchers starts it. That launcher's registered callback
            // decides what happens on return.
            ActivityResultLauncher<Intent> launcher = parkingActivity.mandatoryDataCanceledLauncher;
            // The event data is packed under NAV_ACTION_DISAMBIGUATION, and the trailing 4 is
            // passed through as is.
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(parkingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowCanceled) event).data, 4);
            Intent intent = new Intent(parkingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            // Launched with null options, and the activity is not finished, since a result is
            // expected back.
            launcher.launch(intent, null);
            // Called after launch, so the new activity slides in while the parking screen has no
            // exit animation.
            parkingActivity.overridePendingTransition(R.anim.slide_in, 0);
        } else if (event instanceof NavigationEvent.StartMandatoryDataFlowMain) {
            ActivityResultLauncher<Intent> launcher = parkingActivity.mandatoryDataLauncher;
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(parkingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowMain) event).data, 4);
            Intent intent = new Intent(parkingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            launcher.launch(intent, null);
            parkingActivity.overridePendingTransition(R.anim.slide_in, 0);
        } else if (event instanceof NavigationEvent.StartMandatoryDataFlowSecondary) {
            // The secondary flow and the two structure variants below repeat these steps with
            // secondaryDataLauncher, tertiaryDataLauncher and quaternaryDataLauncher.
            ActivityResultLauncher<Intent> launcher = parkingActivity.secondaryDataLauncher;
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(parkingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowSecondary) event).data, 4);
            Intent intent = new Intent(parkingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            launcher.launch(intent, null);
            parkingActivity.overridePendingTransition(R.anim.slide_in, 0);
        } else if (event instanceof NavigationEvent.StartMandatoryDataFlowFromParcheggiStruttura) {
            ActivityResultLauncher<Intent> launcher = parkingActivity.tertiaryDataLauncher;
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(parkingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowFromParcheggiStruttura) event).data, 4);
            Intent intent = new Intent(parkingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            launcher.launch(intent, null);
            parkingActivity.overridePendingTransition(R.anim.slide_in, 0);
        } else if (event instanceof NavigationEvent.StartMandatoryDataFlowFromParcheggiStrutturaDetail) {
            ActivityResultLauncher<Intent> launcher = parkingActivity.quaternaryDataLauncher;
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(parkingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowFromParcheggiStrutturaDetail) event).data, 4);
            Intent intent = new Intent(parkingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            launcher.launch(intent, null);
            parkingActivity.overridePendingTransition(R.anim.slide_in, 0);
        } else if (event instanceof NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion) {
            // Opens the menu activity with the frequent-questions data. Unlike the home and
            // history branches no intent flags are set, yet the parking activity still finishes
            // after starting it.
            Bundle bundle = NavEventBundleKt.createForwardBundle(parkingActivity, "NAV_ACTION_SERVIZIO_ASSISTENZA_WITH_FREQUENT_QUESTIONS", ((NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion) event).data);
            Intent intent = new Intent(parkingActivity, MenuActivity.class);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(parkingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            parkingActivity.startActivity(intent);
            parkingActivity.finish();
        } else if (event instanceof NavigationEvent.OpenSearchAddress) {
            FragmentManager fragmentManager = parkingActivity.getSupportFragmentManager();
            Fragment fragment = new AddressSearchFragment();
            Bundle bundle = new Bundle();
            // The argument is a string resource id passed as an int, not the resolved text.
            bundle.putInt("BUNDLE_KEY_DATA", R.string.toolbar_parking);
            fragment.setArguments(bundle);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStackImmediate("SearchAddressFragment", 1);
                transaction.replace(R.id.mobContainer, fragment, "SearchAddressFragment");
                transaction.addToBackStack("SearchAddressFragment");
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (event instanceof NavigationEvent.GoBack || event instanceof NavigationEvent.Back) {
            // The modal-style screens' back (onBackPressed posts GoBack for them): the back stack's
            // default, without the per-screen rules.
            parkingActivity.superOnBackPressed();
        } else if (event instanceof NavigationEvent.Close || event instanceof NavigationEvent.ExitCompletedClose) {
            // A finished flow ("parking ended"'s close, the paid exit's) closes the parking screens.
            parkingActivity.finish();
        } else if (event instanceof NavigationEvent.PaymentCompleted) {
            // A paid debt (ActionObserver kind 3 cleared the back stack) ends on the parking tabs, where it was paid from; the
            // success modal's timer tells this off the main thread, where the tabs' opening can't pop the back stack.
            parkingActivity.runOnUiThread(() -> parkingActivity.postNavEvent(NavigationEvent.OpenParkingTab.INSTANCE));
        } else if (event instanceof NavigationEvent.NoAction) {
            Object[] args = new Object[0];
            // NoAction is consumed with a debug log only.
            Timber.d("NOTHING", args);
        } else {
            Object[] args = new Object[0];
            // Any event type without a branch is logged as Skip and otherwise ignored.
            Timber.d("Skip", args);
        }
    }
}
