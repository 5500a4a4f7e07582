/*
 * Turns a click on a payment history row into one call to a callback, carrying the row's position,
 * its payment and an action picked by the int code given at construction.
 */
package app.payments.history;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;

public final class PaymentClickListener implements View.OnClickListener {
    public final int actionType;
    public final Function3<Integer, PaymentHistory, PaymentHistoryAction, Unit> listener;
    public final PaymentHistoryAdapter.PaymentHistoryViewHolder holder;
    public final PaymentHistory paymentItem;

    public PaymentClickListener(Function3<Integer, PaymentHistory, PaymentHistoryAction, Unit> paymentActionListener, PaymentHistoryAdapter.PaymentHistoryViewHolder paymentHistoryViewHolder, PaymentHistory paymentHistory, int actionType) {
        this.actionType = actionType;
        this.listener = paymentActionListener;
        this.holder = paymentHistoryViewHolder;
        this.paymentItem = paymentHistory;
    }

    @Override
    public final void onClick(View view) {
        // 0: radio button, 1: arrow, anything else: document download
        switch (this.actionType) {
            case 0: {
                // The position is read from the holder at click time, not stored, so a row that
                // has moved since binding reports where it sits now.
                this.listener.invoke(this.holder.getAdapterPosition(), this.paymentItem, PaymentHistoryAction.ON_RADIO_BUTTON_CLICK);
                return;
            }
            case 1: {
                this.listener.invoke(this.holder.getAdapterPosition(), this.paymentItem, PaymentHistoryAction.ON_ARROW_CLICK);
                return;
            }
            // Any code other than 0 or 1, for example 2 or -1, ends here and reports a document
            // download.
            default: {
                this.listener.invoke(this.holder.getAdapterPosition(), this.paymentItem, PaymentHistoryAction.ON_DOWLOAD_DOCUMENT);
                return;
            }
        }
    }
}
