/*
 * Handles the clicks of the first payment form screen and picks its work by the action code it was
 * built with. It can open the scanner, turn the form fields into a BeltanoModel and show the
 * summary screen for it, or show and hide the fragment's tooltip. The model is stored on the
 * fragment as pendingModel before the summary fragment replaces the form in mobContainer.
 */
package app.beltano

import android.view.View
import androidx.fragment.app.FragmentManager
import app.beltano.PaymentsSummaryFragment as BeltanoStep2Fragment
import app.binding.BeltanoStep1Binding
import app.nav.event.NavigationEvent
import it.nornevel.move.R
import it.nornevel.move.core.payments.model.BeltanoModel
import java.util.regex.Pattern
import timber.log.Timber

class ButtonClickListener(val fragment: BeltanoStep1Fragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Action 0 opens the scanner, 1 submits the form, 2 dismisses the tooltip, and any other value
            // toggles the tooltip.
            0 -> fragment.navigate(NavigationEvent.PaymentsActivityBeltanoScanner)
            1 -> {
                val binding = fragment.binding as BeltanoStep1Binding
                val codeInput by binding.codiceBancoPosta
                val accountNumberInput by binding.cc
                val addressInput by binding.indirizzo
                val amountInput by binding.importo
                val postalCodeInput by binding.cap
                val holderInput by binding.eseguitoDa
                val numberInput by binding.citta
                val rawCode = codeInput.text.toString()
                // All whitespace is removed, not just the ends, so " 1234 5678 " becomes
                // "12345678". The account number gets the same treatment; the other fields are
                // taken as typed.
                val code = Pattern.compile("\\s").matcher(rawCode.trim()).replaceAll("")
                val rawAccountNumber = accountNumberInput.text.toString()
                val numeratoConto = Pattern.compile("\\s").matcher(rawAccountNumber.trim()).replaceAll("")
                // The selected spinner item must be a String, or this cast throws.
                val causale = binding.tipologiaSpinner.selectedItem as String
                val importo = amountInput.text.toString()
                val holder = holderInput.text.toString()
                val indirizzo = addressInput.text.toString()
                val cap = postalCodeInput.text.toString()
                val number = numberInput.text.toString()
                val shortProvince = fragment.resources.getStringArray(R.array.short_province).asList()
                // The province spinner's positions must line up with the short_province array,
                // because the selected position indexes it directly.
                val province = shortProvince[binding.provinciaSpinner.selectedItemPosition]
                val model = BeltanoModel(code, numeratoConto, causale, importo, holder, indirizzo, cap, number, province)
                fragment.pendingModel = model
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val instance = BeltanoStep2Fragment.newInstance(model)
                val tag = BeltanoStep2Fragment.TAG
                try {
                    val transaction = fragmentManager.beginTransaction()
                    // Popping inclusively by this tag removes the earlier summary entry together
                    // with the entries above it. Repeated submits therefore do not pile up summary
                    // screens, and addToBackStack under the same tag lets the next submit find
                    // this one.
                    fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    transaction.replace(R.id.mobContainer, instance, tag)
                    transaction.addToBackStack(tag)
                    transaction.commit()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            2 -> fragment.tooltip.popup.dismiss()
            else -> if (!fragment.tooltipShowing) {
                fragment.tooltip.show()
            } else {
                fragment.tooltip.popup.dismiss()
            }
        }
    }
}
