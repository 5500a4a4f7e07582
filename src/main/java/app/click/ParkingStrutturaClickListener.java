/*
 * A single click handler shared by the two controls of a ParkingStrutturaHolder, chosen by an
 * action code. Code 0 reports the item as selected and every other code reports it as removed,
 * both through the holder's cb cast to ParkingStrutturaListener. A null item makes either click do
 * nothing.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.home.model.LiveItemParkingStruttura;

public final class ParkingStrutturaClickListener implements View.OnClickListener {
    /**
     * 0 selects; any other value, in practice 1, removes.
     */
    public final int action;
    public final LiveItemParkingStruttura $item;
    public final ParkingStrutturaHolder this$0;

    public ParkingStrutturaClickListener(LiveItemParkingStruttura liveItemParkingStruttura, ParkingStrutturaHolder parkingStrutturaHolder, int action) {
        this.action = action;
        this.$item = liveItemParkingStruttura;
        this.this$0 = parkingStrutturaHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LiveItemParkingStruttura liveItemParkingStruttura = this.$item;
                ParkingStrutturaHolder holder = this.this$0;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // holder.cb must be a ParkingStrutturaListener or this cast throws
                // ClassCastException on click.
                if (liveItemParkingStruttura != null) {
                    ((ParkingStrutturaListener) holder.cb).onItemSelected(liveItemParkingStruttura);
                }
                return;
            }
            // Every non-zero action lands here, so an unexpected code also triggers removal.
            default: {
                LiveItemParkingStruttura liveItemParkingStruttura = this.$item;
                ParkingStrutturaHolder holder = this.this$0;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (liveItemParkingStruttura != null) {
                    ((ParkingStrutturaListener) holder.cb).onItemRemoved(liveItemParkingStruttura);
                }
                return;
            }
        }
    }
}
