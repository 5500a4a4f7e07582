/*
 * Handles the two buttons of the exit-completed screen, chosen by the kind given at construction.
 * Kind 0 closes the flow; any other kind opens the receipt detail for the screen's payment,
 * passing an empty id when no payment model or id is present.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.parking.model.ParkingPaymentModel;

import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;

public final class ParkingPaymentClickListener implements View.OnClickListener {
    public final ActiveExitCompletedFragment fragment;
    public final int kind;

    public ParkingPaymentClickListener(ActiveExitCompletedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NavigableFragment target = this.fragment;
                int id = ActiveExitCompletedFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(target, "this$0");

                target.navigate(NavigationEvent.ExitCompletedClose.INSTANCE);
                return;
            }
            default: {
                ActiveExitCompletedFragment target = this.fragment;
                int id = ActiveExitCompletedFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(target, "this$0");

                // The payment model may be absent; this branch still navigates, using the empty
                // string as the id.
                ParkingPaymentModel paymentModel = target.paymentModel;
                String paymentId = paymentModel == null ? null : paymentModel.getPaymentId();
                target.navigate(new NavigationEvent.HistoryPaymentActivityReceiptDetail<>(paymentId == null ? "" : paymentId));
                return;
            }
        }

    }
}
