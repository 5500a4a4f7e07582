package app.click;

import android.view.View;

import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a click on an exit item to the holder's ParkingExitListener. Action 0 selects the item and
 * any other action removes it.
 */
public final class ExitClickListener implements View.OnClickListener {
    public ExitClickListener(LiveItemParkingStrutturaExit exit, ExitHolder holder, int action) {
        this.action = action;
        this.exit = exit;
        this.holder = holder;
    }

    // 0: assistance view, otherwise detail view
    public final int action;
    public final ExitHolder holder;
    public final LiveItemParkingStrutturaExit exit;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");

                // A null exit means the bound item was of another type, so nothing is called.
                if (exit != null) {
                    holder.callback.onItemSelected(exit);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");

                if (exit != null) {
                    holder.callback.onItemRemoved(exit);
                }
                return;
        }
    }
}
