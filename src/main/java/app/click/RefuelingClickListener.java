package app.click;

import android.view.View;

import it.nornevel.move.core.home.model.LiveItemRefueling;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a click on a refueling item to the holder's RefuelingListener. Action 0 selects the item
 * and any other action removes it.
 */
public final class RefuelingClickListener implements View.OnClickListener {
    // 0: assistance view, otherwise detail view
    public final int action;
    public final LiveItemRefueling refueling;
    public final RefuelingHolder holder;

    public RefuelingClickListener(LiveItemRefueling refueling, RefuelingHolder holder, int action) {
        this.action = action;
        this.refueling = refueling;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Clicks on a holder whose bound item was not a refueling item are dropped.
                if (refueling != null) {
                    holder.callback.onItemSelected(refueling);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (refueling != null) {
                    holder.callback.onItemRemoved(refueling);
                }
                return;
        }
    }
}
