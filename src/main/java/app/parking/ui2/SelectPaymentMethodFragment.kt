/*
 * Runs the payment-method step for blue-line parking, either starting a new parking or extending
 * an active one. The branch depends on whether the BUNDLE_KEY_ACTIVE_PARKING argument is present,
 * and the screen name and currency code switch on the same test. onViewCreated copies the
 * arguments into fields, sends a one-time analytics event and attaches three observers to
 * ParkingViewModel. When the base class calls paymentAuthorized, the fields and the selected card
 * alias are packed into a start or extend request. That request is sent through
 * BluLinesRepository, with its subscription added to the ParkingViewModel's disposables. The
 * fields are read only in paymentAuthorized, so onViewCreated must have run first or the empty and
 * zero defaults are sent.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingDetailRequest
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingRequest
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingDetailRequest
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingOrderRequest
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingRequest
import com.google.android.gms.maps.model.LatLng
import consumers.ExtendParkingResponseConsumer
import consumers.StartParkingResponseConsumer
import extensions.formatAmount
import extensions.orZero
import app.auth.viewmodel.ViewModelCallback
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem
import it.nornevel.move.core.parking.model.BluLinesItem
import it.nornevel.move.core.parking.model.mapBluLinesExtendParkingResponseToBluLinesActiveParkingItem
import it.nornevel.move.core.parking.model.mapBluLinesStartParkingResponseToBluLinesActiveParkingItem
import loading.ErrorCallback
import timber.log.Timber
import app.core2.SelectPaymentMethodFragment as BaseSelectPaymentMethodFragment
import app.dispatch.BluLinesRepository
import app.parking3.ParkingActiveCallback
import app.parking3.ParkingViewModel
import app.parking3.TorledorCallback
import app.parking3.VehicleSelectionViewModel
import java.math.BigDecimal
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectPaymentMethodFragment : BaseSelectPaymentMethodFragment() {

    /**
     * Copied from the arguments in onViewCreated and read when payment is authorized.
     */
    var amount: Int? = null
    var item: BluLinesItem? = null
    var endDate: Long? = null
    var stalloCode: String? = null
    var latLng: LatLng? = null
    var analyticsSent = false

    fun clearAnalyticsFlag() {
        analyticsSent = false
    }

    override fun getScreenName(): String {
        // An active parking in the arguments means this is an extension, which takes the extension
        // screen name.
        return if (getArguments()?.getParcelable<BluLinesActiveParkingItem>("BUNDLE_KEY_ACTIVE_PARKING") != null) "strisce_blu_11" else "strisce_blu_5"
    }

    // Amount is passed in cents
    override fun getAmount(): BigDecimal
        = requireNotNull(
            getArguments()?.getInt("BUNDLE_KEY_AMOUNT")?.toBigDecimal()?.divide(BigDecimal.valueOf(100L))
        ) { "missing argument amount" }

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent total falls back to the amount.
     * Example: total 0 and amount 150 gives "150".formatAmount(null, true).
     */
    override fun getHeaderText(): String {
        val totalAmount = getArguments()?.getInt("BUNDLE_KEY_TOTAL_AMOUNT")
        return if (totalAmount != null && totalAmount > DEFAULT_VALUE) getArguments()?.getInt("BUNDLE_KEY_TOTAL_AMOUNT").toString().formatAmount(
            null,
            true
        ) else getArguments()?.getInt("BUNDLE_KEY_AMOUNT").toString().formatAmount(null, true)
    }

    /**
     * The currency code follows the same start-or-extend test as getScreenName.
     */
    override fun getCurrencyCode(): String {
        return if (getArguments()?.getParcelable<BluLinesActiveParkingItem>("BUNDLE_KEY_ACTIVE_PARKING") == null) "STRISCEBLU-AVVIO" else "STRISCEBLU-ESTENSIONE"
    }

    /**
     * Finishes the host activity whatever the result is.
     */
    override fun onNonceReceived(result: Any?) {
        requireActivity().finish()
    }

    override fun paymentAuthorized(nonceRequestId: String, xpayNonce: String) {
        Timber.d("AUTHORIZED: " + xpayNonce)

        val activeItem = getArguments()?.getParcelable<BluLinesActiveParkingItem>(
            "BUNDLE_KEY_ACTIVE_PARKING"
        )

        // No active parking means a new parking is started; otherwise the existing one is
        // extended.
        if (activeItem == null) {
            val viewModel = parkingViewModel
            // The plate is the license of the second element of the selected vehicle pair and is
            // sent as an empty string when absent.
            val currentVehicle = paymentViewModel.getVehicleSelection().getValue()
            var plate: String? = currentVehicle?.second?.license

            if (plate == null) plate = ""

            val parkingId = item?.id ?: ""
            val eventTime = endDate ?: 0L
            val paymentId = getSelectedCardAlias() ?: ""
            val totalAmount = amount ?: 0
            val parkingName = item?.name
            val parkingDescription = item?.description
            val cityName = item?.cityName
            val stallo = stalloCode ?: ""
            // Missing coordinates are passed through orZero before being turned into strings. The
            // same strings go into both the request and the response mapping.
            val latitude = orZero(latLng?.latitude).toString()
            val longitude = orZero(latLng?.longitude).toString()

            showLoading()

            val disposables = viewModel.disposables
            val request = BluLinesStartParkingRequest()
            request.license = plate
            val detail = BluLinesStartParkingDetailRequest()
            detail.parkingId = parkingId
            detail.endDateRequest = eventTime
            detail.stalloCode = stallo
            detail.parkingName = parkingName
            detail.parkingDescription = parkingDescription
            detail.cityName = cityName
            detail.latitude = latitude
            detail.longitude = longitude
            request.activeParking = detail
            val order = BluLinesStartParkingOrderRequest()
            order.paymentId = paymentId
            order.nonceRequestId = nonceRequestId
            order.xpayNonce = xpayNonce
            order.totalAmount = totalAmount
            request.order = order

            // doOnNext runs on the emission thread before observeOn switches to the main thread
            // for the callbacks. The disposable belongs to the view model, so its lifetime follows
            // the ViewModel rather than this fragment.
            disposables.add(
                BluLinesRepository.api.api.startBluLinesParking(3, request)
                    .map(mapBluLinesStartParkingResponseToBluLinesActiveParkingItem(latitude, longitude))
                    .doOnNext(StartParkingResponseConsumer.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        TorledorCallback(viewModel, this),
                        ViewModelCallback(this, 24),
                        ErrorCallback(this, 5)
                    )
            )
        } else {
            val activeParking = getArguments()?.getParcelable<BluLinesActiveParkingItem>(
                "BUNDLE_KEY_ACTIVE_PARKING"
            )
            if (activeParking != null) {
                val viewModel = parkingViewModel
                val activeParkingId = activeParking.parkingId ?: ""
                val eventTime = endDate ?: 0L
                val paymentId = getSelectedCardAlias() ?: ""
                val totalAmount = amount ?: 0

                showLoading()

                val disposables = viewModel.disposables
                // The extension request carries only the new end date and the order. The parking
                // is identified by activeParkingId passed alongside.
                val request = BluLinesExtendParkingRequest()
                val detail = BluLinesExtendParkingDetailRequest()
                detail.endDateRequest = eventTime
                request.activeParking = detail
                val order = BluLinesStartParkingOrderRequest()
                order.paymentId = paymentId
                order.nonceRequestId = nonceRequestId
                order.xpayNonce = xpayNonce
                order.totalAmount = totalAmount
                request.order = order

                disposables.add(
                    BluLinesRepository.api.api.extendBluLinesParking(3, activeParkingId, request)
                        .map(mapBluLinesExtendParkingResponseToBluLinesActiveParkingItem())
                        .doOnNext(ExtendParkingResponseConsumer.INSTANCE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ParkingActiveCallback(viewModel, 2),
                            ViewModelCallback(this, 25),
                            ErrorCallback(this, 6)
                        )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("SelectPaymentMethodFragment -> on view created")

        // getInt and getLong return 0 for missing keys, so amount and endDate are non-null after
        // this, while item, stalloCode and latLng can still be null.
        this@SelectPaymentMethodFragment.amount =
            requireArguments().getInt("BUNDLE_KEY_AMOUNT")
        item = requireArguments()
            .getParcelable<BluLinesItem>("BUNDLE_KEY_ITEM")
        endDate = requireArguments().getLong("BUNDLE_KEY_END_DATE")
        stalloCode = requireArguments().getString("BUNDLE_KEY_STALLO_CODE")
        latLng = requireArguments().getParcelable<LatLng>("BUNDLE_KEY_LAT_LNG")

        // settings!! throws if BUNDLE_KEY_SETTINGS is absent, but only on the pass that sends
        // analytics.
        val settings = requireArguments().getString("BUNDLE_KEY_SETTINGS")
        if (!analyticsSent) {
            analyticsSent = true

            val module = USAnalyticsModule()
            module.addValue("parking_duration_setting_option", settings!!)
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance!!
                .trackView(requireContext(), this, module.params)
        }

        // All three observers are bound to the view lifecycle of this fragment.
        parkingViewModel.cityLiveData
            .observe(getViewLifecycleOwner(), PaymentMethodObserver(this, 0))

        parkingViewModel.errorLiveData
            .observe(getViewLifecycleOwner(), PaymentMethodObserver(this, 1))

        parkingViewModel.getStateLiveData()
            .observe(getViewLifecycleOwner(), PaymentMethodObserver(this, 2))
    }

    val analyticsPage: String
        get() = "ivpStrisceBlu"

    override fun getToolbarTitleResId(): Int
        = R.string.toolbar_payment_method

    /**
     * Both view models are scoped to the host activity and shared with other fragments of it.
     */
    val parkingViewModel: ParkingViewModel by activityViewModels()

    val paymentViewModel: VehicleSelectionViewModel by activityViewModels()

    companion object {
        // getHeaderText shows the total only when it is greater than this value.
        const val DEFAULT_VALUE: Int = 0
    }
}
