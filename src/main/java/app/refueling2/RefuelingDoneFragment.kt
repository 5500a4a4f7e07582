/*
 * Shows a finished refuelling from a RefuelingPushContentModel passed in the fragment arguments
 * and reports it to analytics once. newInstance stores the model under "ARG_REFUELING_PUSH".
 * createBinding inflates the layout and resolves every view by id into a RefuelingDoneBinding.
 * onViewCreated reads the model back under the same key, fills the text fields and wires the
 * buttons. The analyticsSent flag stops the view event from being sent again when the view is
 * recreated on the same instance, until resetAnalyticsSent clears it.
 */
package app.refueling2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsTracker
import app.binding.RefuelingDoneBinding
import app.nav.event.NavigationEvent
import app.core2.BaseFragment
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import format.AmountFormatter
import it.nornevel.move.R
import it.nornevel.move.core.refueling.model.RefuelingPushContentModel
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import ui2.applyWindowInsets
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class RefuelingDoneFragment : BaseFragment() {

    fun getAnalyticsId() = "rifornimenti_8"

    override fun getScreenName(): String = "ivpRifornimenti"

    fun getPageType(): Int = 2

    /**
     * Set on the first send in onViewCreated and cleared only by resetAnalyticsSent. It lives on
     * the fragment instance, so it survives the view being destroyed but not a new instance from
     * newInstance.
     */
    private var analyticsSent = false
    fun resetAnalyticsSent() {
        analyticsSent = false
    }

    /**
     * The root is always inflated detached and added by hand only when attachToParent is true; in
     * that case container must be non-null or the !! throws. Any missing id throws with the
     * resource name, so the layout and the binding must list the same views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_refueling_done, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }
        // Looks up a child view and fails like generated view binding code when it is missing
        fun <T : View> findRequiredView(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return RefuelingDoneBinding(
            root as ConstraintLayout,
            findRequiredView(R.id.navbar),
            findRequiredView(R.id.refuelingDone_addressTextView),
            findRequiredView(R.id.refuelingDone_amountLitresTextView),
            findRequiredView(R.id.refuelingDone_amountTextView),
            findRequiredView(R.id.refuelingDone_closeButton),
            findRequiredView(R.id.refuelingDone_dateTextView),
            findRequiredView(R.id.refuelingDone_infoTextView),
            findRequiredView(R.id.refuelingDone_numberTextView),
            findRequiredView(R.id.refuelingDone_receiptButton)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as RefuelingDoneBinding
        // Without the argument the whole block is skipped: the fields keep their layout text and
        // no analytics is sent, but the close and navbar listeners below are still set.
        arguments?.getParcelable<RefuelingPushContentModel>("ARG_REFUELING_PUSH")?.let { push ->
            val currency = runCatching { Currency.getInstance(push.refillAmount?.currency) }
                .getOrNull() ?: Currency.getInstance("EUR")
            binding.amountTextView.text = formatRefillAmount(push.refillAmount?.amount, currency)
            binding.infoTextView.text = push.refuelName
            binding.addressTextView.text = push.refuelAddress
            binding.amountLitresTextView.text = push.dispensedFuel
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
            // A null refillDate becomes 0 milliseconds, the epoch. The pattern is a fixed
            // day/month/year whatever the device locale.
            binding.dateTextView.text = dateFormat.format(Date(push.refillDate ?: 0))
            binding.numberTextView.text = push.orderId
            // A null orderId is sent as an empty string; navigation still happens.
            binding.receiptButton.setOnClickListener { navigateTo(NavigationEvent.HistoryPaymentActivityReceiptDetail<app.nav.event.NavEventData>(push.orderId ?: "")) } // app.click.ClickHandler kind 22

            if (!analyticsSent) {
                analyticsSent = true
                // Recomputed with the same currency, so the tracked amount matches the displayed
                // one.
                val value = formatRefillAmount(push.refillAmount?.amount, currency)
                AnalyticsTracker.instance.trackView(requireContext(), this, USAnalyticsModule().also { analyticsModule ->
                    analyticsModule.addValue("petrolstation_id", push.refuelId ?: "")
                    analyticsModule.addValue("petrlostation_paid_amount", value)
                }.params)
            }
        }
        // Both close actions end the whole host activity, not just this fragment.
        binding.closeButton.setOnClickListener { activity?.finish() } // payment.SharedClickListener kind 3
        binding.navBar.setOnIconEndClickListener {
            activity?.finish()
        }
        binding.navBar.applyWindowInsets(top = true)
    }

    companion object {
        val TAG = javaClass.canonicalName

        fun newInstance(item: RefuelingPushContentModel) = RefuelingDoneFragment().apply {
            arguments = Bundle().apply { putParcelable("ARG_REFUELING_PUSH", item) }
        }
    }
}
