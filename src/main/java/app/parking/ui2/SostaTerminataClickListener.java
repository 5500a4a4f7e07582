/*
 * Click handler for the parking-ended screen, chosen by kind. 0 opens the receipt detail for the
 * id stored in the fragment arguments. Any other value dismisses and then emits the Close
 * navigation event.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.nav.event.NavigationEvent;

public final class SostaTerminataClickListener implements View.OnClickListener {
    /**
     * 0 opens the receipt; any other value closes.
     */
    public final int kind;
    public final ParkingEndedFragment fragment;

    public SostaTerminataClickListener(ParkingEndedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ParkingEndedFragment dialog = this.fragment;
                int index = ParkingEndedFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) dialog, "this$0");
                Bundle bundle = dialog.getArguments();
                // Without arguments, or without a string under this receipt key, the click does
                // nothing, so the key must match the one used when the arguments were built.
                if (bundle != null) {
                    String receiptId = bundle.getString("SostaTerminataFragmentKEY_BUNDLE_BLULINES_RECEIPT_ID");
                    if (receiptId != null) {
                        dialog.navigate(new NavigationEvent.HistoryPaymentActivityReceiptDetail<>(receiptId));
                    }
                }
                return;
            }
            default: {
                ParkingEndedFragment dialog = this.fragment;
                int index = ParkingEndedFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) dialog, "this$0");
                // Dismissal happens before Close is sent, so the screen is gone by the time
                // navigation is handled.
                dialog.dismiss();
                dialog.navigate(NavigationEvent.Close.INSTANCE);
                return;
            }
        }
    }
}
