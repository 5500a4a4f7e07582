/*
 * Shows one exit entry with a countdown to its expire time and two clickable views that report the
 * exit to a ParkingExitListener through ExitClickListener. bind refreshes the countdown on every
 * call and rebuilds the click listeners only on a full bind, not on a "timers" refresh.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resource.DateUtils;
import app.resource.SequenceHolder;
import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;
import kotlin.jvm.internal.Intrinsics;

public final class ExitHolder extends LiveViewHolder {

    public final View assistanceView;
    public final View detailView;
    public final TextView timeToExitView;

    public final ParkingExitListener callback;

    public ExitHolder(@NonNull ViewGroup parent, ParkingExitListener cb) {
        super(parent, R.layout.item_live_parking_struttura_exit);

        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;

        assistanceView = itemView.findViewById(R.id.itemLiveParkingStrutturaAssistance_textView);
        detailView = itemView.findViewById(R.id.itemLiveParkingStrutturaDetail_textView);
        timeToExitView = itemView.findViewById(R.id.itemLiveParkingStrutturaTimeToExit_textView);
    }

    @Override
    public void bind(Object item, Object payload) {
        Intrinsics.checkNotNullParameter(item, "item");

        // An item of another type leaves exit null, so the text is cleared and the listeners built
        // below ignore clicks.
        final LiveItemParkingStrutturaExit exit = item instanceof LiveItemParkingStrutturaExit ?
                (LiveItemParkingStrutturaExit) item : null;

        // Remaining time is the expire time minus the current time shifted back by
        // SequenceHolder.sequence: expire 10000, now 8000 and sequence 500 give 10000 - 7500 =
        // 2500 ms, and the value goes negative once the expire time has passed.
        final Long diff = exit == null ? null : exit.getExpireTime() - (System.currentTimeMillis() - SequenceHolder.sequence);
        final CharSequence string = diff == null ? null : DateUtils.formatDuration(diff);

        timeToExitView.setText(string);

        // the "timers" payload only refreshes the remaining time
        if (!"timers".equals(payload)) {
            assistanceView.setOnClickListener(new ExitClickListener(exit, this, 0));

            detailView.setOnClickListener(new ExitClickListener(exit, this, 1));
        }
    }
}
