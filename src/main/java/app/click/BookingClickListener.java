package app.click;

import android.view.View;

import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a click on a booking to the holder's ParkingBookingListener. Action 0 selects the item and
 * any other action removes it.
 */
public final class BookingClickListener implements View.OnClickListener {

    // 0: assistance view, otherwise detail view
    public final int action;
    public final ParkingStrutturaHolder holder;
    public final LiveItemParkingStrutturaBooking booking;

    public BookingClickListener(LiveItemParkingStrutturaBooking booking, ParkingStrutturaHolder holder, int action) {
        this.action = action;
        this.booking = booking;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // A null booking means the bound item was not a booking, so the click is ignored.
                if (booking != null) {
                    ((ParkingBookingListener) holder.cb).onItemSelected(booking);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (booking != null) {
                    ((ParkingBookingListener) holder.cb).onItemRemoved(booking);
                }
                return;
        }
    }
}
