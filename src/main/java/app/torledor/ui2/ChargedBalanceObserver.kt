/*
 * Routes one LiveData value into the charged-balance screen, picking what to do from the integer
 * kind it was built with. Each branch casts the value to the type that kind expects and then
 * updates the fragment's binding, its movement adapter, or both. Kinds 0 to 6 cover these values
 * in turn: the selection list, the selection-mode flag, the loading state, the paging state, the
 * summary flag, the balance detail and the paged movements. Any other kind treats the value as a
 * one-shot event, which resets the movement list and opens a dialog. Most branches call
 * requireBinding, so a value must only arrive while the fragment's view exists.
 */
package app.torledor.ui2

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.binding.FragmentLanroTorChargedBalanceBinding
import app.core2.SingleEvent
import app.dialogs.GenericAlertDialog
import extensions.visibleIf
import format.AmountFormatter
import app.ui.util.FormatUtils
import extensions.dpToPx
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.State
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceDetailModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel
import torledor.pagination.TelepedaggiMovimentDataSource

// Each kind reacts to a different LiveData of the fragment
class ChargedBalanceObserver(
    val fragment: ChargedBalanceFragment,
    val kind: Int
) : Observer<Any?> {
    /**
     * A value that does not match the kind's cast throws. A null value also throws for the kinds
     * cast to non-nullable types (0, 1, 2, 4 and the event branch).
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> { val list = o as List<*>
                val binding = fragment.requireBinding() as FragmentLanroTorChargedBalanceBinding
                // The count is shown in parentheses, so three selected movements give "(3)". The
                // confirm button is enabled only when at least one is selected.
                binding.selectedCountTextView.text = "(${list.size})"
                binding.telepedaggipvChargedIbanPopupConferma.isEnabled = list.isNotEmpty()
            }
            1 -> { val b3 = o as Boolean
                val binding = fragment.requireBinding() as FragmentLanroTorChargedBalanceBinding
                // While selection mode is on, filtering and a second selection are disabled and
                // the popup is shown in their place.
                binding.filterButton.isEnabled = !b3
                binding.selectButton.isEnabled = !b3
                binding.telepedaggipvSpostaIbanPopupLayout.isVisible = b3
                binding.movementsLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Only the bottom margin changes: 200 dp while the popup is visible, 40 dp
                    // otherwise. The other margins keep their current values.
                    if (b3) setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        fragment.requireContext().dpToPx(200)
                    )
                    else setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        fragment.requireContext().dpToPx(40)
                    )
                }
            }
            2 -> { val state = o as State
                val binding = fragment.requireBinding() as FragmentLanroTorChargedBalanceBinding
                binding.telepedaggipvChargedBalanceLoading.root.isVisible = state == State.LOADING
                // Clearing the animation once the loader is hidden stops it from running while
                // invisible.
                if (!binding.telepedaggipvChargedBalanceLoading.root.isVisible) binding.telepedaggipvChargedBalanceLoading.root.clearAnimation()
            }
            3 -> { val state = o as State?
                val binding = fragment.requireBinding() as FragmentLanroTorChargedBalanceBinding
                // The adapter's state is forwarded only when movements are already loaded. A null
                // state is sent as DONE.
                if (!fragment.chargeBalanceViewModel.pagedMoviments.value.isNullOrEmpty()) {
                    fragment.movimentAdapter.setState(state ?: State.DONE)
                }
                // The empty view appears only after loading finishes with no movements. Every
                // other state hides it and shows the list.
                if (state == State.DONE && fragment.chargeBalanceViewModel.pagedMoviments.value.isNullOrEmpty()) {
                    binding.emptyMovementsView.isVisible = true
                } else {
                    binding.emptyMovementsView.isVisible = false
                    binding.movementsLayout.isVisible = true
                }
            }

            4 -> { val b3 = o as Boolean
                val binding = fragment.requireBinding() as FragmentLanroTorChargedBalanceBinding
                if (b3) {
                    // When the flag is true the summary's minimum height drops to the margin_0
                    // dimension. When false it is held at height_200.
                    binding.summaryLayout.minimumHeight = fragment.resources.getDimensionPixelOffset(R.dimen.margin_0)
                } else {
                    binding.summaryLayout.minimumHeight = fragment.resources.getDimensionPixelOffset(R.dimen.height_200)
                }
            }
            5 -> { val model = o as TelepedaggiPVChargeBalanceDetailModel?
                val binding = fragment.requireBinding() as FragmentLanroTorChargedBalanceBinding
                // A null model formats an empty string for each field. Every amount gets a " €"
                // suffix.
                binding.otherExpensesTextView.text = AmountFormatter.format(model?.otherExpenses ?: "") + " €"
                binding.subscriptionsTextView.text = AmountFormatter.format(model?.subscriptions ?: "") + " €"
                binding.movementsTextView.text = AmountFormatter.format(model?.movements ?: "") + " €"
                binding.telepedaggipvChargedBalanceTotalPrice.text = AmountFormatter.format(model?.totalImport ?: "") + " €"
                binding.telepedaggipvChargedBalanceDate.text = FormatUtils.isoToItalianDate(model?.date ?: "")
                // ChargeDateCheck decides whether the date row is shown for this model.
                binding.telepedaggipvChargedBalanceDateLayout.visibleIf(ChargeDateCheck(model))
            }
            6 -> { val list = o as PagedList<TelepedaggiPVMovimentModel>?
                fragment.movimentAdapter.submitList(list)
                fragment.movimentAdapter.listener = fragment
            }
            else -> { val event = o as SingleEvent<Boolean>
                // The event acts only once, and only when its content is true. A value that has
                // already been handled does nothing.
                if (event.getContentIfNotHandled() == true) {
                    fragment.clearSelection()
                    fragment.movimentAdapter.setState(State.LOADING)
                    fragment.movimentAdapter.submitList(null)
                    // Invalidating the current data source makes the paging setup build a new one
                    // and reload the movements. The cast throws if the factory holds a different
                    // source type.
                    val source = fragment.chargeBalanceViewModel.filterFactory.mDatasource
                    val movementsDataSource = source as TelepedaggiMovimentDataSource
                    movementsDataSource.invalidate()
                    val popup = GenericAlertDialog.newInstance(
                        "",
                        fragment.getString(R.string.telepedaggipv_charged_balance_popup_change_iban_title),
                        fragment.getString(R.string.telepedaggipv_charged_balance_popup_change_iban_msg),
                        fragment.getString(R.string.chiudi),
                        "",
                        R.drawable.ic_assetsiconxlmodificapositive
                    )
                    popup.listener = DialogCallback()
                    popup.show(
                        fragment.requireActivity().supportFragmentManager,
                        GenericAlertDialog.TAG
                    )
                }
            }
        }
    }


}
