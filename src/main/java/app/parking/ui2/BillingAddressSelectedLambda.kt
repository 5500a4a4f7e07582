package app.parking.ui2

import androidx.lifecycle.ViewModelProvider
import app.parking3.PaymentViewModel
import it.nornevel.move.core.common.user.model.BillingAddress

/**
 * The billing-address dialog's row choice: the address becomes the selected one on the activity's
 * payment view model (the one the dialog and the payment screens share), then the dialog closes.
 */
class BillingAddressSelectedLambda(private val dialog: BillingAddressDialogFragment) : (BillingAddress) -> Unit {
    override fun invoke(address: BillingAddress) {
        ViewModelProvider(dialog.requireActivity())[PaymentViewModel::class.java].selectedBillingAddressLiveData.value = address
        dialog.dismiss()
    }
}
