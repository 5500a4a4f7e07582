/*
 * One Observer type serves several LiveData streams of PaymentHistoryFragment and reads its
 * untyped value according to its flag. Each branch casts the value to the type its stream carries
 * and updates the fragment's binding. Loading a payment list also installs click listeners that
 * capture that list, so later clicks act on the payments shown.
 */
package app.payments2

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentHistoryBinding
import app.core2.SingleEvent
import app.payments.history.HistoryPaymentAdapter
import it.nornevel.move.core.paymentsManagement.model.PaymentFilter
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument

// stateFlag: 0 filter changed, 1 count changed, 2 payments loaded, 3 and others receipt loaded
class HistoryObserver(private val owner: PaymentHistoryFragment, private val stateFlag: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (stateFlag) {
            0 -> {
                // Passes the filter's start and end dates and its license filter to reload the
                // history.
                val filter: PaymentFilter = o as PaymentFilter
                owner.loadPaymentHistory(
                    filter.startDateString,
                    filter.endDateString,
                    filter.licenseFilter,
                    null
                )
            }
            1 -> {
                // A null count shows as the text "null".
                val totalNumber: Int? = o as Int?
                val binding = owner.binding as PaymentHistoryBinding

                binding.selectedCount.text = totalNumber.toString()

                // The adapter must already be a HistoryPaymentAdapter, so the payment list (flag
                // 2) has to be delivered before a count arrives.
                val itemCount = (binding.paymentsRecycler.adapter as HistoryPaymentAdapter).itemCount
                // Example: with 5 rows and a count of 5, select-all is hidden and deselect-all is
                // shown. With a count of 3, it is the other way round.
                val hasMoreData = totalNumber != null &&
                        itemCount == totalNumber

                if (hasMoreData) {
                    binding.selectAllButton.visibility = View.GONE
                    binding.deselectAllButton.visibility = View.VISIBLE
                } else {
                    binding.selectAllButton.visibility = View.VISIBLE
                    binding.deselectAllButton.visibility = View.GONE
                }
            }
            3 -> {
                // A null event, or an event that yields no content, skips saving.
                val receiptDocument = (o as SingleEvent<ReceiptDocument>?)?.contentIfNotHandled
                if (receiptDocument != null) {
                    Log.d("HistoryPaymentFragment", "debug getAccountBalanceForSelected")
                    owner.saveReceipt(receiptDocument)
                }
            }
            2 -> {
                val paymentsList = o as List<PaymentHistory>
                val binding = owner.binding as PaymentHistoryBinding

                // The empty view's button gets HistoryClickListener flag 1, which opens the first
                // home tab.
                if (paymentsList.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.paymentsRecycler.visibility = View.GONE
                    binding.actionButton.visibility = View.GONE

                    binding.emptyButton.setOnClickListener(
                        HistoryClickListener(
                            owner,
                            1
                        )
                    )
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.paymentsRecycler.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.VISIBLE

                    Log.d("HistoryPaymentFragment", "debug populateParkingList")

                    // The layout manager and adapter are replaced on every emission, so the list
                    // is rebuilt from the new data each time.
                    binding.paymentsRecycler.layoutManager = LinearLayoutManager(
                        owner.requireActivity(),
                        LinearLayoutManager.VERTICAL, false
                    )

                    binding.paymentsRecycler.adapter = HistoryPaymentAdapter(
                        paymentsList,
                        HistoryClickHandler(owner) as (Int, PaymentHistory, app.payments.history.PaymentHistoryAction) -> Unit
                    )

                    // Flags 0, 1 and 2 of PaymentClickListener are bound to the action, select-all
                    // and deselect-all buttons, and each holds this emission's list.
                    binding.actionButton.setOnClickListener(
                        PaymentClickListener(owner, paymentsList, 0)
                    )

                    binding.selectAllButton.setOnClickListener(
                        PaymentClickListener(owner, paymentsList, 1)
                    )

                    binding.deselectAllButton.setOnClickListener(
                        PaymentClickListener(owner, paymentsList, 2)
                    )
                }
            }
            else -> {
                // Same handling as flag 3; only the log message differs.
                val event = o as SingleEvent<ReceiptDocument>?
                Log.d("HistoryPaymentFragment", "debug getAccountBalance")
                val receiptDocument = event?.contentIfNotHandled
                if (receiptDocument != null) {
                    owner.saveReceipt(receiptDocument)
                }
            }
        }
    }
}
