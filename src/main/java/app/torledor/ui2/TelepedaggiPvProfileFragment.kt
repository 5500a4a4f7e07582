package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TelepedaggiProfileBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.dialog.NavigableFragment
import app.core2.ContinuePermissionListener
import app.nav.event.TorledorProfileNavEventData
import timber.log.Timber
import com.karumi.dexter.listener.PermissionGrantedResponse
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.offers.TorledorViewModel
import transition.Tooltip
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel

class TelepedaggiPvProfileFragment : NavigableFragment() {

    /** The after-sales state of the contract (its profile, documents and loading), shared with the activity's screens. */
    val profileViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /** The contract requests (loadProfile) of the activity's screens. */
    val repository: TorledorViewModel by activityViewModels()

    private var viewBinding: TelepedaggiProfileBinding? = null

    /** The profile layout's views (a TelepedaggiProfileBinding), while the view exists. */
    val binding: ViewBinding get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TelepedaggiProfileBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    /** The profile last loaded, and whether its contract is ceased (its state contains "CESSATO"). */
    @JvmField var profile: TelepedaggiProfileModel? = null
    @JvmField var isContractCeased = false

    /** The IBAN info button's tooltip, rebuilt on each profile load, and whether it is showing. */
    @JvmField var profileTooltip: Tooltip? = null
    @JvmField var infoTooltipShown = false

    /** The referent whose phone gets the secondary IBAN's OTP, the IBAN the dialog opens with, and whether that dialog waits to open. */
    @JvmField var selectedReferente: TelepedaggiPVReferenteModel? = null
    @JvmField var secondaryIban: String? = null
    @JvmField var isIbanDialogPending = false

    /** The companion's type as the profile screen's listeners name it. */
    interface ProfileFragmentFactory

    companion object : ProfileFragmentFactory {
        /** This companion, under the name the profile screen's listeners read. */
        @JvmField
        val factory: Companion = this

        /** The profile screen of the event's contract, with the action it asks for (e.g. show the devices). */
        @JvmStatic
        fun newInstance(data: TorledorProfileNavEventData) = TelepedaggiPvProfileFragment().apply {
            arguments = Bundle().apply {
                putString("CONTRACT_ID", data.contractId)
                putString("ACTION", data.action)
            }
        }
    }

    inner class ScannerPermissionListener(
        private val device: TelepedaggiPVDeviceModel?
    ) : ContinuePermissionListener() {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            super.onPermissionGranted(response)
            // A null device ignores the grant: no tab-bar change and no navigation.
            device?.let {
                (requireActivity() as BaseActivity).hideTabBar()
                val scanner = ScannerQrFragment()

                scanner.arguments = Bundle().apply {
                    putParcelable("DEVICENAME_BUNDLE_KEY", it)
                }

                val supportFragmentManager = requireActivity().supportFragmentManager
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    // Pops any earlier scanner entry, and everything above it, so only one scanner
                    // stays on the back stack.
                    supportFragmentManager.popBackStackImmediate(
                        "TelepedaggiPVScannerQrCode",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    transaction.replace(R.id.mobContainer, scanner, "TelepedaggiPVScannerQrCode")
                    transaction.addToBackStack("TelepedaggiPVScannerQrCode")
                    transaction.commit()
                } catch (e: Exception) {
                    Timber.e(e)
                }

                // The listener is set after commit, which is asynchronous, so it is in place
                // before the scanner reports anything.
                scanner.listener = object : ScannerQrFragment.ScannerListener {
                    override fun onDeviceSelected(device: TelepedaggiPVDeviceModel) {
                        openDeviceMonitoring(device)
                    }

                    override fun onQrCodeScanned(device: TelepedaggiPVDeviceModel, number: String) {
                        openDeviceMonitoring(device, number)
                    }
                }

            }
        }
    }

    /**
     * Opens the validation of a device (ValidationFragment), with the code read from its QR code
     * when the scanner gave one. A null device opens nothing.
     */
    fun openDeviceMonitoring(device: TelepedaggiPVDeviceModel?, number: String? = null) {
        device ?: return
        ValidationFragment.create(device, number).show(parentFragmentManager, "ValidationFragment")
    }

}
