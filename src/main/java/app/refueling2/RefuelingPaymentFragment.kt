/*
 * Runs the payment-method step of a refueling, on top of SelectPaymentMethodFragment. The base
 * screen's amount, header text and currency code come from overrides that read the
 * RefuelingOperationModel stored under ARG_REFUELING. When the base class reports an authorized
 * payment with a nonce, paymentAuthorized chains a Single through two mappers into a Completable
 * payment call. That call is exposed as LiveData and observed by ScreenUpdateObserver.
 * onNonceReceived navigates to the authorized screen with the same operation data, and
 * onViewCreated sends one trackView per instance.
 */
package app.refueling2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.core2.SelectPaymentMethodFragment
import app.dispatch.ResponseMapper
import app.dispatch.ResultMapper
import app.parking.ModeCallable
import extensions.toLiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber
import app.nav.event.NavigationEvent
import app.nav.event.RefuelingPaymentNavEventData
import app.dialog.ScreenUpdateObserver
import app.refueling.CheckinRefuelingPaymentMapper
import app.refueling3.ApplicationViewModel
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.refueling.model.RefuelingModel
import it.nornevel.move.core.refueling.model.RefuelingOperationModel
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Objects

class RefuelingPaymentFragment : SelectPaymentMethodFragment() {

	companion object {
		@JvmField
		val TAG: String = this::class.java.canonicalName

		fun newInstance(item: RefuelingOperationModel) = RefuelingPaymentFragment().apply {
			arguments = Bundle().apply { putParcelable("ARG_REFUELING", item) }
		}
	}

	var analyticsSent = false

	/**
	 * Scoped to this fragment by the viewModels delegate and created lazily on first access.
	 */
	val applicationViewModel by viewModels<ApplicationViewModel>()

	fun resetState() {
		analyticsSent = false
	}

	override fun getScreenName(): String {
		return "rifornimenti_6"
	}

	override fun getToolbarTitleResId(): Int {
		return R.string.toolbar_payment_method
	}

	fun getServiceType(): String = "RIFORNIMENTI"

	// The service label is used as the currency code, as on the parking payment screen.
	override fun getCurrencyCode(): String = getServiceType()

	/**
	 * requireNotNull throws IllegalArgumentException("missing argument amount") if the arguments,
	 * the model, its amount or its value is missing, so the fragment has to be built through
	 * newInstance.
	 */
	override fun getAmount(): BigDecimal {
		return requireNotNull(
			arguments
				?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")
				?.amount
				?.value
				?.toBigDecimal()
		) { "missing argument amount" }
	}

	/**
	 * Has three outcomes: a euro string in the default locale, "N/A" when formatting throws, and
	 * "-" when there is no operation argument.
	 */
	override fun getHeaderText(): String {
		return arguments
			?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")
			?.let { data ->
				// Amount shown in euro, "N/A" when it can't be formatted
				val currency = Currency.getInstance("EUR")
				runCatching {
					val decimal = BigDecimal(data.amount.value.toString())
					val currencyInstance = NumberFormat.getCurrencyInstance()
					currencyInstance.currency = currency
					// Setting the currency gives a minimum of 2 fraction digits, and this raises
					// the maximum so that no decimals are rounded away. In an English US locale,
					// 20 shows as "€20.00" and 12.345 as "€12.345".
					currencyInstance.maximumFractionDigits = Int.MAX_VALUE
					currencyInstance.format(decimal)
				}.getOrNull() ?: "N/A"
			} ?: "-"
	}

	/**
	 * Does nothing when the operation argument is missing.
	 */
	override fun onNonceReceived(result: Any?) {
		arguments?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")?.let { data ->
			navigate(
				NavigationEvent.RefuelingActivityAuthorized(
					"NAV_ACTION_REFUELING_AUTHORIZED",
					RefuelingPaymentNavEventData(data)
				)
			)
		}
	}

	/**
	 * Null refueling id and check-in token are passed as empty strings. The card alias comes from
	 * the base class's current selection.
	 */
	override fun paymentAuthorized(nonceRequestId: String, nonce: String) {
		Timber.v("AUTHORIZED")

		arguments?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")?.let { data ->

			// The view model is created before the payment request is sent
			Objects.requireNonNull(applicationViewModel)

			// The response is observed with viewLifecycleOwner, so updates stop once the view is
			// destroyed.
			// The check-in's position (as the refueling flow reads it), then the payment call.
			Single.fromCallable(ModeCallable(requireActivity().application, 2))
				.flatMap(ResultMapper.INSTANCE_9 as Function<Any, Single<Any>>)
				.flatMap(ResponseMapper.STATE_OR_EMPTY_MAPPER as Function<Any, Single<Any>>)
				.flatMapCompletable(
					CheckinRefuelingPaymentMapper(
						RefuelingModel.getIdByFornitore(data.refueling.type),
						data.refueling.refuelingId ?: "",
						data.checkInToken ?: "",
						data.pump.id,
						getSelectedCardAlias(),
						data.amount.value,
						nonceRequestId,
						nonce
					) as Function<Any, Completable>
				).toLiveData(this@RefuelingPaymentFragment)
				.observe(viewLifecycleOwner, ScreenUpdateObserver(this@RefuelingPaymentFragment, data))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The flag survives view recreation, so the screen view is tracked once per fragment
		// instance.
		if (!analyticsSent) {
			analyticsSent = true

			// Analytics parameters for the selected station and amount
			val operation = arguments?.getParcelable<RefuelingOperationModel>("ARG_REFUELING")
			val refuelingId = operation?.refueling?.refuelingId
			// trackView is called in every case; parameters are attached only when both the
			// operation and its refuelingId exist, and null is passed otherwise.
			val analyticsModule: USAnalyticsModule? = if ((operation != null) && (refuelingId != null)) {
				// Sends the display string from getHeaderText, not the raw number, e.g. "€20.00"
				// in an English US locale.
				val amount = getHeaderText()

				USAnalyticsModule().apply {
					addValue("petrolstation_id", refuelingId)
					addValue("petrolstation_selected_amount", amount)
				}
			} else null

			// finally I do the trackView call
			AnalyticsTracker.getInstance().trackView(requireContext(), this@RefuelingPaymentFragment, analyticsModule?.params)
		}
	}

}
