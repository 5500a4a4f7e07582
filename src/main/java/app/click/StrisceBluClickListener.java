/*
 * A single click handler for the two controls of a ParkingStrisceBluViewHolder, chosen by an
 * action code. Code 0, used for the assistance view, calls onItemSelected on the holder's
 * callback. Every other code, used for the detail view, calls onItemRemoved. A null item, which
 * bind passes when the bound object is not a LiveItemParkingStrisceBlu, makes either click do
 * nothing.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;

public final class StrisceBluClickListener implements View.OnClickListener {
    /**
     * 0 routes to onItemSelected; any other value routes to onItemRemoved.
     */
    public final int action;
    public final LiveItemParkingStrisceBlu $item;
    public final ParkingStrisceBluViewHolder this$0;

    public StrisceBluClickListener(LiveItemParkingStrisceBlu liveItemParkingStrisceBlu, ParkingStrisceBluViewHolder parkingStrisceBluViewHolder, int action) {
        this.action = action;
        this.$item = liveItemParkingStrisceBlu;
        this.this$0 = parkingStrisceBluViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LiveItemParkingStrisceBlu liveItemParkingStrisceBlu = this.$item;
                ParkingStrisceBluViewHolder holder = this.this$0;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The item may be null because bind creates listeners even for items of another
                // type.
                if (liveItemParkingStrisceBlu != null) {
                    holder.callback.onItemSelected(liveItemParkingStrisceBlu);
                }
                return;
            }
            // Every non-zero action lands here, so an unexpected code also calls onItemRemoved.
            default: {
                LiveItemParkingStrisceBlu liveItemParkingStrisceBlu = this.$item;
                ParkingStrisceBluViewHolder holder = this.this$0;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (liveItemParkingStrisceBlu != null) {
                    holder.callback.onItemRemoved(liveItemParkingStrisceBlu);
                }
                return;
            }
        }
    }
}
