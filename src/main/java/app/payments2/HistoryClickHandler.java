/*
 * Handles clicks on a payment history row. The click action's ordinal picks one of three steps:
 * expand or collapse the row, toggle its selection, or fetch receipt documents for its order.
 * After the action it asks the list adapter to redraw every row. The fragment's viewModel must be
 * set before a selection or receipt click, otherwise the call throws.
 */
package app.payments2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaymentHistoryBinding;


import app.payments.history.PaymentHistoryAction;

import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;



import payment.history.HistoryPaymentViewModel;


public final class HistoryClickHandler extends Lambda implements Function3 {
    public final PaymentHistoryFragment fragment;

    /**
     * The arguments are the row position, the payment and the action; the position is cast but its
     * value is not used.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();

        PaymentHistory paymentHistory = (PaymentHistory) obj2;
        PaymentHistoryAction clickType = (PaymentHistoryAction) obj3;

        Intrinsics.checkNotNullParameter(paymentHistory, "payment");
        // Ordinal 0 expands or collapses the row, 1 toggles selection and 2 fetches receipts. Any
        // other ordinal changes nothing but still triggers the redraw.
        int ordinal = clickType.ordinal();
        Unit result = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Log.d("HistoryPaymentFragment", "debug HistoryPaymentClickType");
                    String idOrdine = paymentHistory.getIdOrdine();
                    // A row with no order id fetches nothing.
                    if (idOrdine != null) {
                        HistoryPaymentViewModel viewModel = this.fragment.viewModel;
                        if (viewModel != null) {
                            // The fetch takes a one-element id array, and its result is observed
                            // for the fragment's view lifecycle, so the observer stops when the
                            // view is destroyed.
                            viewModel.fetchReceiptDocuments(new String[]{idOrdine}, this.fragment)
                                    .observe(this.fragment.getViewLifecycleOwner(), new HistoryObserver(this.fragment, 4));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }

                }
            } else {
                HistoryPaymentViewModel viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    viewModel.togglePaymentSelection(paymentHistory);
                    // The row's own checked flag is flipped here, apart from the view model's
                    // selection, so the two are kept in step by this pair of calls.
                    paymentHistory.setItemChecked(!paymentHistory.isItemChecked());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            }
        } else {
            paymentHistory.setItemOpen(!paymentHistory.isItemOpen());

        }
        // The full redraw happens after every action, including a receipt click before its fetch
        // returns.
        RecyclerView.Adapter adapter = ((PaymentHistoryBinding) this.fragment.getBinding()).paymentsList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();

            // Unit is returned only when an adapter exists; without one the result is null.
            result = Unit.INSTANCE;
        }
        return result;
    }

    public HistoryClickHandler(PaymentHistoryFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
