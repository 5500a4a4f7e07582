/*
 * Binds a refueling entry's two clickable views to RefuelingClickListener instances, which report
 * the item to the holder's shared RefuelingListener.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import kotlin.jvm.internal.Intrinsics;

public final class RefuelingHolder extends LiveViewHolder {

    public final RefuelingListener callback;

    public final View assistanceView;
    public final View detailView;

    public RefuelingHolder(@NonNull ViewGroup parent, RefuelingListener cb) {
        super(parent, R.layout.item_live_refueling);

        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;

        assistanceView = itemView.findViewById(R.id.itemLiveRefuelingAssistance_textView);
        detailView = itemView.findViewById(R.id.itemLiveRefuelingDetail_textView);
    }

    @Override
    public void bind(Object item, Object payload) {
        Intrinsics.checkNotNullParameter(item, "item");

        // An item that is not a LiveItemRefueling yields null, and the listeners then ignore
        // clicks.
        final LiveItemRefueling refueling = item instanceof LiveItemRefueling ? ((LiveItemRefueling) item) : null;

        // Unlike the other holders, bind ignores the payload and rebuilds both listeners on every
        // call, timer refreshes included.
        assistanceView.setOnClickListener(new RefuelingClickListener(refueling, this, 0));

        detailView.setOnClickListener(new RefuelingClickListener(refueling, this, 1));
    }
}
