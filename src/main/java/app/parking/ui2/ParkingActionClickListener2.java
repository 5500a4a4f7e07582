/*
 * Routes the action buttons of the active blue-line parking detail dialog. One listener class
 * serves every button, and the kind given at construction picks the branch that runs on click.
 * Each branch reads the active parking from the fragment's mData, builds the matching navigation
 * payload and hands it to dispatchNavigation; every branch except map navigation then closes the
 * dialog through dismissDialog(false, false). mData must be set before any button is clicked,
 * otherwise the Kotlin uninitialized-property exception is thrown.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core2.IntentUtils;

import app.nav.event.AssistanceNavEventData;

import app.nav.event.CurrentParkingNavEventData;

import app.nav.event.ExtendActiveParkingNavEventData;

import app.nav.event.NavigationEvent;

import extensions.ViewExtensions;

import it.nornevel.move.core.parking.model.BluLinesItem;


import app.origin.Origin;

/**
 * kind selects the action: 0 extends the active parking, 1 ends it, 2 starts navigation
 * to it, and any other value opens assistance.
 */
public final class ParkingActionClickListener2 implements View.OnClickListener {

    /**
     * Fragment whose mData, dispatchNavigation and dismissDialog every branch uses.
     */
    public final ParkingDetailFragment fragment;
    /**
     * Fixed for each button and read only by the switch in onClick.
     */
    public final int kind;

    public ParkingActionClickListener2(ParkingDetailFragment parkingDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = parkingDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ParkingDetailFragment parkingDetailFragment = this.fragment;
                ParkingDetailFragment.Companion companion = ParkingDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(parkingDetailFragment, "this$0");
                // mData is re-read and re-checked before each field access below; if any read
                // finds it null, UninitializedPropertyAccessException is thrown and no navigation
                // happens.
                CurrentParkingNavEventData currentParkingNavEventData = parkingDetailFragment.mData;
                if (currentParkingNavEventData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String bluLinesId = currentParkingNavEventData.bluLinesActiveParkingItem.getBluLinesId();
                CurrentParkingNavEventData currentParkingNavEventData2 = parkingDetailFragment.mData;
                if (currentParkingNavEventData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String bluLinesParkingName = currentParkingNavEventData2.bluLinesActiveParkingItem.getBluLinesParkingName();
                CurrentParkingNavEventData currentParkingNavEventData3 = parkingDetailFragment.mData;
                if (currentParkingNavEventData3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String bluLinesParkingDescription = currentParkingNavEventData3.bluLinesActiveParkingItem.getBluLinesParkingDescription();
                CurrentParkingNavEventData currentParkingNavEventData4 = parkingDetailFragment.mData;
                if (currentParkingNavEventData4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String bluLinesCityCode = currentParkingNavEventData4.bluLinesActiveParkingItem.getBluLinesCityCode();
                CurrentParkingNavEventData currentParkingNavEventData5 = parkingDetailFragment.mData;
                if (currentParkingNavEventData5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String bluLinesVendorName = currentParkingNavEventData5.bluLinesActiveParkingItem.getBluLinesVendorName();
                CurrentParkingNavEventData currentParkingNavEventData6 = parkingDetailFragment.mData;
                if (currentParkingNavEventData6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                Boolean bluLinesStalloCodeRequired = currentParkingNavEventData6.bluLinesActiveParkingItem.getBluLinesStalloCodeRequired();
                // A missing stallo-code flag counts as not required: null becomes false, so the
                // BluLinesItem constructor always gets a primitive boolean.
                boolean stalloCodeRequired = bluLinesStalloCodeRequired == null ? false : bluLinesStalloCodeRequired.booleanValue();
                // Only the id, name, description, city code, vendor name and stallo flag are
                // copied from the active item; every other constructor slot is left null.
                BluLinesItem bluLinesItem = new BluLinesItem(bluLinesId, bluLinesParkingName, bluLinesParkingDescription, bluLinesCityCode, null, null, bluLinesVendorName, null, null, stalloCodeRequired, null);
                CurrentParkingNavEventData currentParkingNavEventData7 = parkingDetailFragment.mData;
                if (currentParkingNavEventData7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                // The extension payload carries both the original active item and the rebuilt
                // BluLinesItem, tagged with the detail-modal origin string and a false flag.
                ExtendActiveParkingNavEventData extendActiveParkingNavEventData = new ExtendActiveParkingNavEventData(currentParkingNavEventData7.bluLinesActiveParkingItem, bluLinesItem, "sosta_attiva_detail_modal", false);
                parkingDetailFragment.dispatchNavigation(new NavigationEvent.ParkingActivityExtendActiveParking(extendActiveParkingNavEventData));
                // Dismissal comes after dispatching, so the navigation event has already been sent
                // when the dialog closes.
                parkingDetailFragment.dismissDialog(false, false);
                break;
            case 1:
                ParkingDetailFragment parkingDetailFragment2 = this.fragment;
                ParkingDetailFragment.Companion companion2 = ParkingDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(parkingDetailFragment2, "this$0");
                CurrentParkingNavEventData currentParkingNavEventData8 = parkingDetailFragment2.mData;
                if (currentParkingNavEventData8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                // Termination passes the whole mData object rather than a rebuilt item.
                parkingDetailFragment2.dispatchNavigation(new NavigationEvent.ParkingActivityCurrentParkingTermination(currentParkingNavEventData8));
                parkingDetailFragment2.dismissDialog(false, false);
                break;
            case 2:
                ParkingDetailFragment parkingDetailFragment3 = this.fragment;
                ParkingDetailFragment.Companion companion3 = ParkingDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(parkingDetailFragment3, "this$0");
                FragmentActivity activity = parkingDetailFragment3.getActivity();
                // Without an attached activity nothing happens, and unlike the other branches this
                // one leaves the dialog open in either case.
                if (activity != null) {
                    CurrentParkingNavEventData currentParkingNavEventData9 = parkingDetailFragment3.mData;
                    Double longitudeValue = null;
                    if (currentParkingNavEventData9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mData");
                        throw null;
                    }
                    String latitude = currentParkingNavEventData9.bluLinesActiveParkingItem.getLatitude();
                    // Coordinates are stored as strings and parsed with Double.parseDouble, which
                    // throws NumberFormatException on non-numeric text; a null string is not
                    // parsed and reaches orZero as null.
                    double latitudeValue = ViewExtensions.orZero(latitude == null ? null : Double.valueOf(Double.parseDouble(latitude)));
                    CurrentParkingNavEventData currentParkingNavEventData10 = parkingDetailFragment3.mData;
                    if (currentParkingNavEventData10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mData");
                        throw null;
                    }
                    String longitude = currentParkingNavEventData10.bluLinesActiveParkingItem.getLongitude();
                    // Longitude follows the same rule as latitude, keeping the pre-set null when
                    // the string is missing.
                    if (longitude != null) {
                        longitudeValue = Double.valueOf(Double.parseDouble(longitude));
                    }
                    IntentUtils.openMap(activity, latitudeValue, ViewExtensions.orZero(longitudeValue));
                    break;
                }
                break;
            default:
                ParkingDetailFragment parkingDetailFragment4 = this.fragment;
                ParkingDetailFragment.Companion companion4 = ParkingDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(parkingDetailFragment4, "this$0");
                // Any kind other than 0, 1 or 2 lands here and opens assistance with the
                // blue-stripe parking origin and a null second argument.
                parkingDetailFragment4.dispatchNavigation(new NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion(new AssistanceNavEventData(Origin.FROM_PARKING_STRISCE_BLU, null)));
                parkingDetailFragment4.dismissDialog(false, false);
                break;
        }
    }
}
