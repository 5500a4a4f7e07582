/*
 * Builds the view holder for booking entries: invoke takes the parent ViewGroup and returns a
 * ParkingStrutturaHolder, and every holder it makes shares the one stored listener.
 */
package app.click;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookingItemFactory extends Lambda<RecyclerView.ViewHolder> implements Function1<ViewGroup, RecyclerView.ViewHolder> {

    public final ParkingBookingListener callback;

    public BookingItemFactory(ParkingBookingListener callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder invoke(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        // Because callback is typed ParkingBookingListener, the holder's booking constructor runs,
        // which puts it in mode 1.
        return new ParkingStrutturaHolder(viewGroup, callback);
    }
}
