/*
 * Lets the user pay an amount given in cents in the arguments. onViewCreated stores
 * BUNDLE_KEY_AMOUNT before calling super, and the parent's hooks receive it divided by 100, as a
 * header text, with the currency label of the BUNDLE_KEY_SERVICE service, and with the selected
 * billing address id as subtitle. An authorized payment is posted as a single event on the
 * activity-scoped PaymentViewModel, and loading and errors go to the activity's navigable fragment
 * when the activity is a BaseActivity.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core2.SelectPaymentMethodFragment
import app.core2.SingleEvent
import app.parking3.PaymentViewModel
import extensions.formatPrice
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import java.math.BigDecimal
import kotlin.properties.Delegates

class PaymentMethodFragment: SelectPaymentMethodFragment() {

    private val paymentViewModel by activityViewModels<PaymentViewModel>()

    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException.
     */
    var amount by Delegates.notNull<Long>()

    override fun getAmount(): BigDecimal {
        // An exact division: 1250 cents gives 12.5. Dividing by 100 always terminates, so divide
        // does not throw.
        return amount.toBigDecimal().divide(BigDecimal.valueOf(100L))
    }

    override fun getHeaderText(): String {
        // In euros, as getAmount gives it: 1250 cents read 12,50.
        return getAmount().toPlainString().formatPrice(showFractionalPart = true)
    }

    override fun getSubtitle(): String? {
        // Null when no address is selected or the address has no id.
        return paymentViewModel.selectedBillingAddressLiveData.value?.id?.toString()
    }

    override fun getCurrencyCode(): String {
        val service = arguments?.getParcelable<ParkingStructurePaymentFragment.Companion.PaymentService>("BUNDLE_KEY_SERVICE")
                ?: throw IllegalArgumentException("missing BUNDLE_KEY_SERVICE parameter")
        return service.label
    }

    override fun onNonceReceived(nonce: Any?) {
    }

    override fun paymentAuthorized(nonceRequestId: String, deviceData: String) {
        // The pair is nonceRequestId then deviceData. setValue must run on the main thread.
        paymentViewModel.paymentAuthorizedLiveData.setValue(SingleEvent(nonceRequestId to deviceData))
    }

    /**
     * Does nothing when the activity is not a BaseActivity or has no navigable fragment.
     */
    fun setLoading(loading: Boolean) {
        (activity as? BaseActivity)?.getNavigableFragment()?.setLoading(loading, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.run {
            // getLong gives 0 for an absent key, so only a null bundle throws here. The amount is
            // set before super.onViewCreated runs.
            amount = this.getLong("BUNDLE_KEY_AMOUNT")
        } ?: throw IllegalArgumentException("missing BUNDLE_KEY_AMOUNT parameter")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onError(throwable: Throwable) {
        (activity as? BaseActivity)?.getNavigableFragment()?.onError(throwable)
    }

    override fun getToolbarTitleResId(): Int {
        return R.string.toolbar_payment_method
    }

    companion object {}

}
