/*
 * Shows the recap before a refueling payment. The operation model stored under ARG_REFUELING
 * supplies the formatted euro amount, the pump label, and the station address and name. The pay
 * button forwards the same model, wrapped in RefuelingPaymentNavEventData, to the payment-method
 * step. Abort hands control back to the activity's back handling.
 */
package app.refueling2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.RefuelingPaymentRecapBinding
import app.core2.BaseFragment
import it.nornevel.move.R
import it.nornevel.move.core.refueling.model.RefuelingOperationModel
import it.nornevel.move.widget.Toolbar
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class RefuelingPaymentRecapFragment : BaseFragment() {

	companion object {
		@JvmField
		val TAG: String = this::class.java.canonicalName

		fun newInstance(item: RefuelingOperationModel) = RefuelingPaymentRecapFragment().apply {
			arguments = Bundle().apply { putParcelable("ARG_REFUELING", item) }
		}
	}

	override fun getToolbarType(): Toolbar.ToolbarType {
		return Toolbar.default(R.string.toolbar_payment)
	}

    /**
     * Adds the inflated root to container only when attach is true, which needs container to be
     * non-null.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_refueling_payment_recap, container, false)
        if (attach) container!!.addView(root)
        return RefuelingPaymentRecapBinding.bind(root)
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without the argument, the views keep their layout defaults and the pay button gets no
		// listener, while abort still works.
		arguments?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")?.let { data ->

			// Amount shown in euro, "N/A" when it can't be formatted
			val currency = Currency.getInstance("EUR")
			// Any exception from parsing or formatting turns into "N/A". Because raising the
			// maximum keeps every decimal, 7.5 shows as "€7.50" and 7.125 as "€7.125" in an
			// English US locale.
			val amount = runCatching {
				val decimal = BigDecimal(data.amount.value.toString())
				val currencyInstance = NumberFormat.getCurrencyInstance()
				currencyInstance.currency = currency
				currencyInstance.maximumFractionDigits = Int.MAX_VALUE
				currencyInstance.format(decimal)
			}.getOrNull() ?: "N/A"

			(binding as RefuelingPaymentRecapBinding).amount.text = amount
			(binding as RefuelingPaymentRecapBinding).pump.text = data.pump.label
			(binding as RefuelingPaymentRecapBinding).address.text = data.refueling.address
			(binding as RefuelingPaymentRecapBinding).name.text = data.refueling.name

			(binding as RefuelingPaymentRecapBinding).payButton.setOnClickListener { navigateTo(app.nav.event.NavigationEvent.RefuelingActivityPaymentMethod("NAV_ACTION_REFUELING_PAYMENT_METHOD", app.nav.event.RefuelingPaymentNavEventData(data))) } // app.click.ClickHandler kind 23
		}

		(binding as RefuelingPaymentRecapBinding).abort.setOnClickListener { activity?.onBackPressed() }
	}

	fun getIvpName(): String {
		return "ivpRifornimenti"
	}
}
