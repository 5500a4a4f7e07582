/*
 * Handles clicks on the payment history screen, with the action fixed by the flag given at
 * construction.
 */
package app.payments2

import android.view.View
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity

class HistoryClickListener(
    private val owner: PaymentHistoryFragment,
    private val stateFlag: Int
) : View.OnClickListener {

    // 0: requests the receipts of the selected payments; any other flag opens the first home tab
    override fun onClick(view: View) {
        when (stateFlag) {
            0 -> {
                // An empty selection shows an error dialog and sends no request.
                if (owner.viewModel.selectedPayments.size == 0) {
                    owner.showErrorDialog(
                        owner.getString(R.string.gestione_pagamenti_error_select_item), null
                    )
                } else {
                    val selected = owner.viewModel.selectedPayments
                    // Payments with no idOrdine are dropped. For example, three selected payments
                    // with one null id send two ids. If every id is null, an empty array is still
                    // sent.
                    val list = selected.filter { it.idOrdine != null }
                    val idOrdineArr = list.map { it.idOrdine!! }.toTypedArray()
                    // The result is observed through HistoryObserver flag 3, which saves the
                    // receipt.
                    owner.viewModel.fetchReceiptDocuments(idOrdineArr, owner)
                        .observe(owner.viewLifecycleOwner,
                            HistoryObserver(owner, 3)
                        )
                }
            }
            else ->
                (owner.requireActivity() as BaseActivity).openHomeTab(0)
        }
    }
}
