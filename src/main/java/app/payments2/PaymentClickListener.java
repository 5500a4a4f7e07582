/*
 * Click listener for the selection controls of the payment history list. The action code set at
 * construction chooses between toggling selection mode, selecting all and clearing the selection.
 * Each path updates the view model's selection state and the items' own flags, then redraws the
 * list adapter and adjusts the header, footer or select buttons. The fragment's viewModel must be
 * initialised before a click, otherwise it throws.
 */
package app.payments2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaymentHistoryBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;

import java.util.Iterator;
import java.util.List;

import payment.history.HistoryPaymentViewModel;


public final class PaymentClickListener implements View.OnClickListener {
    /**
     * 0 toggles selection mode, 1 selects all, and any other value such as 2 deselects all.
     */
    public final int action;
    public final PaymentHistoryFragment fragment;
    /**
     * The rows acted on, whose items are changed in place before the redraw.
     */
    public final List paymentList;

    public PaymentClickListener(PaymentHistoryFragment fragment, List list, int action) {
        this.action = action;
        this.fragment = fragment;
        this.paymentList = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                toggleSelectionMode(this.fragment, this.paymentList);
                return;
            case 1:
                selectAll(this.fragment, this.paymentList);
                return;
            default:
                deselectAll(this.fragment, this.paymentList);
        }
    }

    private static void selectAll(PaymentHistoryFragment fragment, List paymentList) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(paymentList, "$paymentList");
        // Read before any change, so a missing view model throws without touching the items.
        HistoryPaymentViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Clearing first means each toggle below starts from an empty selection rather than
            // from earlier picks, and the count is published as 0 before the loop.
            viewModel.selectedPayments.clear();
            viewModel.selectedCountLive.setValue(viewModel.selectedPayments.size());
            // For example, three items end with all three checked and each toggled once in the
            // view model.
            Iterator<PaymentHistory> iterator = paymentList.iterator();
            while (iterator.hasNext()) {
                PaymentHistory item = iterator.next();
                item.setItemChecked(true);
                // Read again on each pass, with the same null check as above.
                HistoryPaymentViewModel currentViewModel = fragment.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                currentViewModel.togglePaymentSelection(item);
            }
            // Redraws once after all items change so the rows show their checked state, and a
            // missing adapter just skips the redraw. After that, deselect-all is shown and
            // select-all is hidden.
            RecyclerView.Adapter adapter = ((PaymentHistoryBinding) fragment.getBinding()).paymentsList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((PaymentHistoryBinding) fragment.getBinding()).deselectAllButton.setVisibility(View.VISIBLE);
            ((PaymentHistoryBinding) fragment.getBinding()).selectAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike select-all, this path never calls togglePaymentSelection: the whole view model change
     * is clearing the set and publishing 0.
     */
    private static void deselectAll(PaymentHistoryFragment fragment, List paymentList) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Intrinsics.checkNotNullParameter(paymentList, "$paymentList");

        HistoryPaymentViewModel viewModel = fragment.viewModel;

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.selectedPayments.clear();
            viewModel.selectedCountLive.setValue(viewModel.selectedPayments.size());

            Iterator<PaymentHistory> iterator = paymentList.iterator();

            PaymentHistory item;
            while (iterator.hasNext()) {
                item = iterator.next();
                // Only the checked flag is cleared, and other item flags such as expanded are left
                // as they were.
                item.setItemChecked(false);
            }

            // After the redraw, select-all comes back and deselect-all is hidden, the reverse of
            // select-all.
            RecyclerView.Adapter adapter = ((PaymentHistoryBinding) fragment.getBinding()).paymentsList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            ((PaymentHistoryBinding) fragment.getBinding()).deselectAllButton.setVisibility(View.GONE);
            ((PaymentHistoryBinding) fragment.getBinding()).selectAllButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips selectionMode, then brings the header, the footer, the toggle icon and every row in
     * line with the new value.
     */
    private static void toggleSelectionMode(PaymentHistoryFragment fragment, List paymentList) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(paymentList, "$paymentList");

        HistoryPaymentViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            boolean selectionMode = viewModel.selectionMode;
            // For example, false becomes true, which shows the header and footer with the bottom
            // chevron.
            viewModel.selectionMode = !selectionMode;

            // Reads the value after the flip, so the visibility follows the new mode.
            if (!viewModel.selectionMode) {
                ((PaymentHistoryBinding) fragment.getBinding()).selectionHeader.setVisibility(View.GONE);
                ((PaymentHistoryBinding) fragment.getBinding()).selectionFooter.setVisibility(View.GONE);
                ((PaymentHistoryBinding) fragment.getBinding()).toggleIcon.setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
            } else {
                ((PaymentHistoryBinding) fragment.getBinding()).selectionHeader.setVisibility(View.VISIBLE);
                ((PaymentHistoryBinding) fragment.getBinding()).selectionFooter.setVisibility(View.VISIBLE);
                ((PaymentHistoryBinding) fragment.getBinding()).toggleIcon.setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
            }

            // Every row shows a checkbox exactly when selection mode is on, and is collapsed
            // whichever way the mode switched.
            Iterator<PaymentHistory> iterator = paymentList.iterator();

            while (iterator.hasNext()) {
                PaymentHistory item = iterator.next();
                HistoryPaymentViewModel currentViewModel = fragment.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                item.setCheckboxShown(currentViewModel.selectionMode);
                item.setItemOpen(false);
            }

            // Redraws after the flags change, or skips it when there is no adapter.
            RecyclerView.Adapter adapter = ((PaymentHistoryBinding) fragment.getBinding()).paymentsList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
