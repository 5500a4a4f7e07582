/*
 * Shows a payment-method screen for a parking stop or a debt. In onViewCreated it reads the
 * amount, the service and an optional stop from its arguments, then places a child
 * PaymentMethodFragment built from the same amount and service. It watches the activity-scoped
 * PaymentViewModel: the billing address shows or hides the text card, and the payment event
 * streams go to ActionObserver. It then loads the billing address off the main thread, sending
 * failures to paymentErrorLiveData, and tracks the view once until resetState re-arms it.
 */
package app.parking.ui2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.binding.TextAreaCardBinding
import app.core2.BaseFragment
import app.parking3.ParkingStopViewModel
import app.parking3.PaymentResultConsumer
import app.parking3.PaymentViewModel
import app.resource.ResourceManager
import app.user.UserRepository
import com.google.android.material.snackbar.Snackbar
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.ActiveStopItem
import it.nornevel.move.widget.Toolbar
import it.nornevel.move.widget.text
import kotlin.properties.Delegates
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ParkingStructurePaymentFragment : BaseFragment() {
    /**
     * Stops trackView from firing again when this same instance builds a new view; resetState
     * clears it.
     */
    private var analyticsSent = false
    /**
     * Set in onViewCreated; reading detailFragment earlier throws
     * UninitializedPropertyAccessException, and amount likewise throws IllegalStateException.
     */
    lateinit var service: PaymentService

    @JvmField var stop: ActiveStopItem? = null

    var amount by Delegates.notNull<Long>()

    /**
     * Built once per fragment instance, so the child keeps the amount and service seen on first
     * access even if a later onViewCreated reads new arguments.
     */
    val detailFragment by lazy {
        val bundle = Bundle()
        // Read here: inside apply below, a bare amount is the new fragment's own, not yet set.
        val amount = amount

        PaymentMethodFragment().apply {
            arguments = bundle.apply {
                putParcelable("BUNDLE_KEY_SERVICE", service)
                putLong("BUNDLE_KEY_AMOUNT", amount)
            }
        }
    }

    val paymentViewModel by activityViewModels<PaymentViewModel>()

    private val stopViewModel by activityViewModels<ParkingStopViewModel>()

    override fun getScreenName() = "pagamenti_19"

    override fun getToolbarType() = Toolbar.default(R.string.toolbar_payment_method)

    fun resetState() {
        analyticsSent = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_parcheggi_struttura_payment, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        return TextAreaCardBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLong returns 0 for an absent key, so the exception is reached only when arguments is
        // null.
        arguments?.getLong("BUNDLE_KEY_AMOUNT")?.apply {
            amount = this
        } ?: throw IllegalArgumentException("missing BUNDLE_KEY_AMOUNT parameter")

        arguments?.getParcelable<PaymentService>("BUNDLE_KEY_SERVICE")?.apply {
            service = this
        } ?: throw IllegalArgumentException("missing BUNDLE_KEY_SERVICE parameter")

        arguments?.getParcelable<ActiveStopItem>("BUNDLE_KEY_STOP")?.apply {
           stop = this
        }

        // Only USO and PRENOTAZIONE require a stop; for DEBITI stop may stay null, and analytics
        // then sends the text "null" as parking_id.
        if (service == PaymentService.USO || service == PaymentService.PRENOTAZIONE) {
            if (stop == null) throw IllegalArgumentException(
                IllegalArgumentException("missing BUNDLE_KEY_STOP parameter").toString()
            )

            stopViewModel.parkingCostValueLiveData.observe(viewLifecycleOwner) {
                if (it == null) return@observe
            }
        }


        // The child goes into the card's frameLayout; the tag is read before the add and is null
        // unless it was already set.
        childFragmentManager.commit {
            add(
                (binding as TextAreaCardBinding).frameLayout.id,
                detailFragment,
                detailFragment.tag
            )
        }


        // A null address blanks the text and hides both the text area and its title.
        paymentViewModel.selectedBillingAddressLiveData.observe(viewLifecycleOwner) { address ->
            (binding as TextAreaCardBinding).textArea.apply {
                text = address?.toString().orEmpty()
                isVisible = address != null
            }
            (binding as TextAreaCardBinding).title.isVisible = address != null
        }

        // The card's authorization starts the payment; a paid debt or stop goes on to its
        // completion screen, an error is shown (ActionObserver kinds 2-5).
        paymentViewModel.paymentAuthorizedLiveData.observe(viewLifecycleOwner, ActionObserver(this, 2))
        paymentViewModel.debitPaymentCompletedLiveData.observe(viewLifecycleOwner, ActionObserver(this, 3))
        paymentViewModel.usePaymentCompletedLiveData.observe(viewLifecycleOwner, ActionObserver(this, 4))
        paymentViewModel.paymentErrorLiveData.observe(viewLifecycleOwner, ActionObserver(this, 5))

        showLoading()
        // The subscription is held in the view model's disposables, whose lifetime follows the
        // activity rather than this view.
        paymentViewModel.disposables.add(
            UserRepository.getBillingAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentResultConsumer(this ,paymentViewModel))
        {
            // Failures are wrapped in SingleEvent and posted to the same stream the kind-5
            // observer handles.
            paymentViewModel.paymentErrorLiveData.value = app.core2.SingleEvent(it)
        })

        (binding as TextAreaCardBinding).button.setOnClickListener(ClickDispatcher(this))

        if (!analyticsSent) {
            analyticsSent = true
            AnalyticsTracker.instance().trackView(requireContext(), this, hashMapOf(
                Pair("parking_id", "${stop?.parkingId}")
            ))
        }
    }

    companion object {
        /**
         * Exposes the companion object itself as a static field named companion.
         */
        @JvmField val companion = this

        /**
         * Parceled by constant name, not label: PRENOTAZIONE is written as "PRENOTAZIONE", not
         * "PARCHEGGI-PRENOTAZIONE", so renaming a constant makes valueOf throw
         * IllegalArgumentException on parcels written before the rename.
         */
        enum class PaymentService(val label: String) : Parcelable {
            USO("PARCHEGGI-USO"), PRENOTAZIONE("PARCHEGGI-PRENOTAZIONE"), DEBITI("DEBITI");

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaymentService> =
                    object : Parcelable.Creator<PaymentService> {
                        // A null string in the parcel throws NullPointerException through the !!
                        // before valueOf runs.
                        override fun createFromParcel(source: Parcel): PaymentService =
                            valueOf(source.readString()!!)

                        override fun newArray(size: Int): Array<PaymentService?> =
                            arrayOfNulls(size)
                    }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }
        }
    }
}
