/*
 * LiveData observer for the parking booking confirmation screen, where kind selects one of two
 * behaviours. With kind 0 it receives a pair of a list and the chosen VehiclePlate, fills the
 * parking, closing-time and vehicle areas of the ContractBinding2 layout and rebinds three click
 * listeners. Any other kind receives a SingleEvent carrying a confirmed booking and navigates to
 * the booking-confirmed screen. Both paths need the fragment's parking field to be set, otherwise
 * an uninitialized-property exception is thrown.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.account2.ClickDispatcher;

import app.binding.ContractBinding2;

import app.click.ClickHandler;

import app.core2.SingleEvent;

import app.nav.event.NavigationEvent;

import app.nav.event.ParkingBookingDetailsEventData;

import app.resource.DateUtils;

import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.TextArea;

import java.util.List;
import java.util.Objects;



public final class ParkingDetailsObserver implements Observer {

    public final ParkingBookingConfirmFragment fragment;
    /**
     * 0 selects the pair handler; every other value selects the booking-event handler.
     */
    public final int kind;

    public ParkingDetailsObserver(ParkingBookingConfirmFragment parkingBookingConfirmFragment, int kind) {
        this.kind = kind;
        this.fragment = parkingBookingConfirmFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ParkingBookingConfirmFragment parkingBookingConfirmFragment = this.fragment;
                Pair listAndPlate = (Pair) obj;
                int defaultIndex = ParkingBookingConfirmFragment.DEFAULT_INDEX;
                // requireNonNull throws a NullPointerException right away if the observer was
                // built without a fragment.
                Objects.requireNonNull(parkingBookingConfirmFragment);
                // The pair's first element is the list later given to the image view's
                // ClickHandler; the second is the plate shown in the vehicle area and given to the
                // button's ClickHandler. All three listeners are replaced on each emission, so
                // they always hold the latest values.
                List list = (List) listAndPlate.getFirst();
                VehiclePlate vehiclePlate = (VehiclePlate) listAndPlate.getSecond();
                ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).thirdTextArea.setLabel(vehiclePlate.getName());
                ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).thirdTextArea.setValue(parkingBookingConfirmFragment.getString(R.string.parcheggi_struttura_veicolo_targa_label, vehiclePlate.getLicense()));
                // The first text area takes the parking's name as label and its address as value;
                // parking is re-read and re-checked for each access.
                TextArea textArea = ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).firstTextArea;
                Parking parking = parkingBookingConfirmFragment.parking;
                if (parking == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
                    throw null;
                }
                textArea.setLabel(parking.getName());
                TextArea textArea2 = ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).firstTextArea;
                Parking parking2 = parkingBookingConfirmFragment.parking;
                if (parking2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
                    throw null;
                }
                textArea2.setValue(parking2.getAddress());
                Parking parking3 = parkingBookingConfirmFragment.parking;
                if (parking3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
                    throw null;
                }
                Number parkingCloseTime = parking3.getParkingCloseTime();
                // unit is only a marker: it stays null when there is no closing time, which
                // selects the hide branch below.
                Unit unit = null;
                if (parkingCloseTime != null) {
                    long closeTime = parkingCloseTime.longValue();
                    Group closingHoursGroup = ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).group;
                    Intrinsics.checkNotNullExpressionValue(closingHoursGroup, "binding.closingHoursGroup");
                    // The closing-hours group is shown, and the close time, read as a long, is
                    // formatted by DateUtils with the HH:mm pattern.
                    ViewExtensions.show(closingHoursGroup);
                    ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).secondTextArea.setValue(DateUtils.format(closeTime, "HH:mm"));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Group closingHoursGroup = ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).group;
                    Intrinsics.checkNotNullExpressionValue(closingHoursGroup, "binding.closingHoursGroup");
                    // Each emission either shows or hides the group, so its visibility always
                    // matches the latest parking's close time.
                    ViewExtensions.hide(closingHoursGroup);
                }
                ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).imageView.setOnClickListener(new ClickHandler(parkingBookingConfirmFragment,list));
                ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).titleText.setOnClickListener(new ClickDispatcher(parkingBookingConfirmFragment));
                ((ContractBinding2) parkingBookingConfirmFragment.getBinding()).button.setOnClickListener(new ClickHandler(parkingBookingConfirmFragment,vehiclePlate));
                break;
            default:
                ParkingBookingConfirmFragment parkingBookingConfirmFragment2 = this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                int defaultIndex2 = ParkingBookingConfirmFragment.DEFAULT_INDEX;
                Objects.requireNonNull(parkingBookingConfirmFragment2);
                // Only non-null content leads to navigation; null content leaves the screen
                // unchanged.
                ActiveBookingItem activeBookingItem = (ActiveBookingItem) singleEvent.getContentIfNotHandled();
                if (activeBookingItem != null) {
                    Parking parking4 = parkingBookingConfirmFragment2.parking;
                    if (parking4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
                        throw null;
                    }
                    // The navigation payload pairs the fragment's parking with the booking carried
                    // by the event.
                    ParkingBookingDetailsEventData parkingBookingDetailsEventData = new ParkingBookingDetailsEventData(parking4, activeBookingItem);
                    parkingBookingConfirmFragment2.navigate(new NavigationEvent.ParkingActivityStrutturaBookingConfirmed(parkingBookingDetailsEventData));
                    break;
                }
                break;
        }
    }
}
