/*
 * Runs as a no-argument Kotlin function for the booking details screen. It first pops the
 * activity's back stack to its root, then opens the parking access screen with the booked parking
 * and the booking's vehicle plate. Both parking and booking must already be set on the fragment,
 * or the call throws before navigating. It returns Unit.
 */
package app.parking.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentManager;

import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.Parking;

import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingAccessNavEventData;

public final class ConfirmParkingAction extends Lambda implements Function0 {
    public final BookingDetailsFragment owner;

    public ConfirmParkingAction(BookingDetailsFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        // The pop runs before the navigation, so the access screen is pushed onto the root rather
        // than on top of the booking flow.
        NavEventBundleKt.popBackStackToRoot(fragmentManager);
        BookingDetailsFragment fragment = owner;
        Parking parcheggioNotNull = fragment.parcheggio;
        // A null field here means the late-initialised property was never assigned; the helper
        // throws, and the following throw only satisfies the compiler's flow check.
        if (parcheggioNotNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
            throw null;
        }
        ActiveBookingItem prenotazioneNotNull = fragment.prenotazione;
        if (prenotazioneNotNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazione");
            throw null;
        }

        String vehiclePlate = prenotazioneNotNull.getVehiclePlate();
        // Only the plate is taken from the booking; the rest of the navigation data comes from the
        // parking.
        ParkingAccessNavEventData mData = new ParkingAccessNavEventData(parcheggioNotNull, vehiclePlate);
        fragment.navigate(new NavigationEvent.ParkingActivityStrutturaParkingAccess(mData));
        return Unit.INSTANCE;

    }
}
