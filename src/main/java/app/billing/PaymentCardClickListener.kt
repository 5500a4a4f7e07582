/*
 * Handles two kinds of taps on the payment card details screen, picked by the clickType given at
 * construction. For the favourite checkbox, it undoes the toggle the tap itself made and leaves
 * the decision to a dialog. A card that is already favourite cannot be unmarked, while marking a
 * new one asks for confirmation through DeleteCardDialogListener. For deletion, it blocks removing
 * the favourite card while other cards exist. Otherwise it logs an analytics action and calls the
 * repository delete, whose result PaymentCardDetailsObserver watches on the fragment's view
 * lifecycle.
 */
package app.billing

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.binding.FragmentPaymentCardDetailsBinding
import app.dialogs.GenericAlertDialog
import app.parking.ui2.DismissDialogListener
import extensions.toLiveData
import app.payment.cache.PaymentAction
import app.payment.cache.PaymentMethodsRepository
import payment.PaymentCardDetailsObserver
import it.nornevel.move.R

/**
 * clickType 0 is the favourite checkbox. Any other value is treated as the delete button.
 */
class PaymentCardClickListener(private val fragment: PaymentCardDetailsFragment, private val clickType: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(clickType){
            0 ->{
                // The cast expects clickType 0 to be attached only to an AppCompatCheckBox. Any
                // other view here throws a ClassCastException.
                var checkBox = v as AppCompatCheckBox
                // A checkbox has already toggled itself before its click listener runs, so this
                // restores the state it had before the tap.
                checkBox.isChecked = if (checkBox.isChecked) false else true
                // Checked here means the card was favourite before the tap. The user tried to
                // unmark it, so only an informational dialog with OK is shown.
                if (checkBox.isChecked){
                    GenericAlertDialog.newInstance("", fragment.getString(R.string.gestione_pagamenti_alertTitle), fragment.getString(R.string.gestione_pagamenti_cannot_remove_cards_from_favourite_alert), fragment.getString(R.string.ok)).apply { listener = DismissDialogListener() }.show(fragment.requireActivity().supportFragmentManager, "confirmDialog")
                }else{
                    // The card was not favourite. The confirmation dialog's listener receives both
                    // the dialog and the fragment so it can act on the user's choice.
                    val dialog =  GenericAlertDialog.newInstance("", fragment.getString(R.string.gestione_pagamenti_alertTitle), fragment.getString(
                        R.string.gestione_pagamenti_confirm_to_set_card_as_favourite_alert), fragment.getString(R.string.gestione_pagamenti_setDefaultAlert_confirm), fragment.getString(R.string.gestione_pagamenti_setDefaultAlert_cancel))
                    dialog.listener = DeleteCardDialogListener(dialog, fragment)
                    dialog.show(fragment.requireActivity().supportFragmentManager, "confirmDialog")

                }
            }
            else ->{

                // For example, a favourite card with paymentMethodListSize 3 shows this error. A
                // favourite card that is the only one (size 1), or any non-favourite card, goes on
                // to deletion.
                if ((fragment.binding as FragmentPaymentCardDetailsBinding).predefinedCardCheckBox.isChecked && fragment.paymentMethodListSize > 1){
                    GenericAlertDialog.newInstance("", fragment.getString(R.string.gestione_pagamenti_alertTitle), fragment.getString(
                        R.string.gestione_pagamenti_delete_alert_card), fragment.getString(R.string.ok)).apply { listener = DismissDialogListener() }.show(fragment.requireActivity().supportFragmentManager, "errorDialog")
                }else{
                    fragment.context?.let {
                        // The analytics action is sent only while the fragment has a context. The
                        // deletion below runs either way.
                        AnalyticsTracker.instance.trackAction(it,
                            "elimina carta",
                            "tap",
                            "elimina",
                            "button",
                            "button|elimina carta",
                            "mainpage",
                            "carte_2",
                            "pos2", null
                        )
                    }
                    // The view model must already be initialised before a card is removed
                    fragment.viewModel
                    // A missing token is sent as an empty string. The list is refreshed after
                    // removal, and the observer goes back once the card is deleted.
                    PaymentMethodsRepository.api.api.deletePaymentMethod(fragment.cardData.token ?: "").doOnComplete(
                        PaymentAction.REFRESH).toSingleDefault(true).toLiveData(fragment).observe(fragment.viewLifecycleOwner,
                        PaymentCardDetailsObserver(fragment, 0))
                }

            }
        }
    }
}
