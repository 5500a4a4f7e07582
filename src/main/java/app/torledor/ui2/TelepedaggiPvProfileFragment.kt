package app.torledor.ui2

import android.os.Bundle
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

class TelepedaggiPvProfileFragment : NavigableFragment() {

    /** The after-sales state of the contract (its profile, documents and loading), shared with the activity's screens. */
    val profileViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    companion object {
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
