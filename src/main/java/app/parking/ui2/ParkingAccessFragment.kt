package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.click.ClickHandler
import app.core2.BaseFragment
import app.dialogs.GenericAlertDialog
import app.parking3.ParkingAccessViewModel
import app.parking3.PaymentViewModel
import app.parking3.QboxParkingViewModel
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.widget.NavBar

/**
 * Entry into a structure parking through its Qbox gate (ParkingNavigationHandler opens it for
 * ParkingActivityStrutturaParkingAccess, with the parking and the vehicle plate as arguments).
 * The access button asks for the location permission (ClickDispatcher kind 22); once granted the
 * payment check runs and a gate scan starts (ParkingStatusObserver); a raised barrier sends the
 * access request with its token (ScreenUpdateObserver kind 3).
 */
class ParkingAccessFragment : BaseFragment() {

    /** Null when the access starts from a gate found on the car-park map (the gate names no car park). */
    @JvmField
    var parking: Parking? = null

    @JvmField
    var vehiclePlate: String? = null

    val viewModel: ParkingAccessViewModel by activityViewModels()
    val paymentViewModel: PaymentViewModel by activityViewModels()
    val qboxViewModel: QboxParkingViewModel by viewModels()

    override fun getScreenName(): String = "pagamenti_16"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_parcheggi_struttura_access, container, attachToRoot)
        return ViewBinding { view }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parking = arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")
        vehiclePlate = arguments?.getString("KEY_BUNDLE_VEHICLE_PLATE")

        view.findViewById<NavBar>(R.id.navbar).setOnIconStartClickListener { BackPressAction(this).invoke(it) }
        view.findViewById<TextView>(R.id.title).text = parking?.name
        view.findViewById<TextView>(R.id.address).text = parking?.address
        view.findViewById<TextView>(R.id.vehicle).text = vehiclePlate
        view.findViewById<View>(R.id.confirm_button).setOnClickListener(ClickDispatcher(this))

        // The call section shows only when the parking has a phone number.
        val phoneNumber = parking?.parkingPhoneNumber
        view.findViewById<View>(R.id.card).visibility = if (phoneNumber != null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.chiama_button).setOnClickListener(phoneNumber?.let { ClickHandler(this, it) })

        qboxViewModel.bluetoothRequiredEvent.observe(viewLifecycleOwner, ParkingStatusObserver(this, 0))
        qboxViewModel.qboxErrorEvent.observe(viewLifecycleOwner, ParkingStatusObserver(this, 1))
        qboxViewModel.barrierRaisedEvent.observe(viewLifecycleOwner, ParkingStatusObserver(this, 2))
        (viewModel.parkingAccessConfirmedEvent.value as LiveData<*>).observe(viewLifecycleOwner, ParkingStatusObserver(this, 3))
        (viewModel.parkingAccessErrorEvent.value as LiveData<*>).observe(viewLifecycleOwner, ParkingStatusObserver(this, 4))
    }

    override fun onStop() {
        super.onStop()
        qboxViewModel.stopQboxScan()
    }

    /** The gate could not be opened (scan failed, or the payment check refused a scan). */
    fun showQboxError() {
        showAlert(R.string.parcheggi_struttura_access_qbox_error)
    }

    /** The payment check refused the access request for the found gate. */
    fun onAccessDenied() {
        hideLoading(false)
        showAlert(R.string.parcheggi_struttura_access_denied)
    }

    private fun showAlert(messageId: Int) {
        val dialog = GenericAlertDialog.newInstance("", getString(R.string.parcheggi_struttura_access_title),
            getString(messageId), getString(R.string.close_text))
        dialog.listener = DialogNoOpListener()
        dialog.show(childFragmentManager, GenericAlertDialog.TAG)
    }

    /** ScanError ordinal -> the branch ParkingStatusObserver kind 1 takes (1: no gate nearby, 0: any other error). */
    object SwitchMapHolder {
        @JvmField
        val scanErrorOrdinals = IntArray(QboxParkingViewModel.ScanError.values().size).also {
            it[QboxParkingViewModel.ScanError.NO_QBOX_FOUND.ordinal] = 1
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
