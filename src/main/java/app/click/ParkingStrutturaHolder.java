/*
 * Draws a parking structure entry in one of two modes, and the constructor that runs fixes the
 * mode: mode 0 shows a LiveItemParkingStruttura with elapsed time and cost, and mode 1 shows a
 * LiveItemParkingStrutturaBooking with description and remaining time. Both modes use the same
 * fields, but those fields point to different views in different layouts. bind switches on mode to
 * read the item and to pick the click listener type. Time text is refreshed on every bind. Cost,
 * description and listeners are refreshed only when the payload is not "timers".
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resource.DateUtils;
import app.resource.SequenceHolder;
import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemParkingStruttura;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public final class ParkingStrutturaHolder extends LiveViewHolder {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    // 0: parking structure item, 1: parking structure booking item
    public final int mode;

    public final View assistanceView;
    public final View detailView;

    public final TextView primaryText;
    public final TextView secondaryText;

    // ParkingStrutturaListener or ParkingBookingListener, depending on the mode
    public final Object cb;

    public ParkingStrutturaHolder(@NonNull ViewGroup parent, ParkingStrutturaListener cb) {
        super(parent, R.layout.item_live_parking_struttura);

        this.mode = 0;
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.cb = cb;

        assistanceView = itemView.findViewById(R.id.itemLiveParkingStrutturaAssistance_textView);
        detailView = itemView.findViewById(R.id.itemLiveParkingStrutturaDetail_textView);

        // In mode 0 primaryText holds the elapsed time and secondaryText the cost.
        primaryText = itemView.findViewById(R.id.itemLiveParkingStrutturaStopTime_textView);
        secondaryText = itemView.findViewById(R.id.itemLiveParkingStrutturaCost_textView);
    }

    public ParkingStrutturaHolder(@NonNull ViewGroup parent, ParkingBookingListener cb) {
        super(parent, R.layout.item_live_parking_struttura_booking);

        this.mode = 1;
        Intrinsics.checkNotNullParameter(cb, "cb");
        // BookingClickListener casts cb to ParkingBookingListener, so only holders built by this
        // constructor may hand out booking click listeners.
        this.cb = cb;

        assistanceView = itemView.findViewById(R.id.itemLiveParkingStrutturaAssistance_textView);
        detailView = itemView.findViewById(R.id.itemLiveParkingStrutturaDetail_textView);

        // In mode 1 primaryText holds the booking description and secondaryText the remaining
        // time.
        primaryText = itemView.findViewById(R.id.itemLiveParkingStrutturaAddress_textView);
        secondaryText = itemView.findViewById(R.id.itemLiveParkingStrutturaExpireTtl_textView);
    }

    @Override
    public void bind(Object item, Object payload) {
        Intrinsics.checkNotNullParameter(item, "item");

        switch (mode) {
            case 0: {
                final LiveItemParkingStruttura parking = item instanceof LiveItemParkingStruttura ? ((LiveItemParkingStruttura) item) : null;
                // With no parking, valueOf yields the text "null", which makes the BigDecimal
                // below throw, so the cost shows as N/A.
                final String cost = String.valueOf(parking == null ? null : parking.getCost());

                // Elapsed time is the absolute gap between the start time and the shifted current
                // time: start 1000, now 61500 and sequence 500 give |1000 - 61000| = 60000 ms.
                final Long diff = parking == null ? null : Math.abs(parking.getStartTime() - (System.currentTimeMillis() - SequenceHolder.sequence));
                final CharSequence string = diff == null ? null : DateUtils.formatDuration(diff);

                primaryText.setText(string);

                // the "timers" payload only refreshes the elapsed time
                if (!"timers".equals(payload)) {

                    final Currency currency = Currency.getInstance("EUR");
                    String value;
                    try {
                        final BigDecimal amount = new BigDecimal(cost);
                        final NumberFormat format = NumberFormat.getCurrencyInstance();

                        format.setCurrency(currency);
                        // Unlimited fraction digits keep every decimal of the cost, so 2.345 is
                        // not rounded to two places.
                        format.setMaximumFractionDigits(Integer.MAX_VALUE);

                        value = format.format(amount);
                    } catch (Throwable e) {
                        value = null;
                    }

                    secondaryText.setText(value == null ? "N/A" : value);

                    assistanceView.setOnClickListener(new ParkingStrutturaClickListener(parking, this, 0));

                    detailView.setOnClickListener(new ParkingStrutturaClickListener(parking, this, 1));

                }
                return;
            }
            default: {
                final LiveItemParkingStrutturaBooking booking = item instanceof LiveItemParkingStrutturaBooking ? ((LiveItemParkingStrutturaBooking) item) : null;

                // Remaining time until expiry is computed like the mode 0 clock but without abs,
                // so it goes negative after expiry.
                final Long diff = booking == null ? null : booking.getExpireTime() - (System.currentTimeMillis() - SequenceHolder.sequence);
                final CharSequence string = diff == null ? null : DateUtils.formatDuration(diff);

                secondaryText.setText(string);

                // the "timers" payload only refreshes the remaining time
                if (!"timers".equals(payload)) {
                    primaryText.setText(booking == null ? null : booking.getDescription());

                    assistanceView.setOnClickListener(new BookingClickListener(booking, this, 0));

                    detailView.setOnClickListener(new BookingClickListener(booking, this, 1));
                }
                return;
            }
        }
    }
}
