/*
 * Shows a frameless dialog that tracks one device passed in the arguments. onViewCreated reads
 * that device, then asks TrackingDeviceViewModel to track its encrypted code, passing the
 * activity's navigator and the shared invoiceLiveData. It then hands trackingDevice emissions to a
 * DispatchingObserver. Without a device, no tracking call is made.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.TrackingDeviceBinding
import app.billing.ClickHandler
import app.core2.BaseDialogFragment
import app.observers.DispatchingObserver
import androidx.viewbinding.ViewBinding
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.offers.TrackingDeviceViewModel

class TrackingDeviceFragment : BaseDialogFragment<TrackingDeviceBinding>() {

    /**
     * Activity-scoped, so the invoiceLiveData passed on is the one other fragments of the activity
     * share.
     */
    private val telepedaggiViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    private val trackingViewModel: TrackingDeviceViewModel by viewModels()

    /**
     * Stays null if the arguments lack DEVICE_ARG_KEY.
     */
    private var mDevice: TelepedaggiPVDeviceModel? = null
    @JvmField var stepLines = ArrayList<StepLineModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): TrackingDeviceBinding =
        TrackingDeviceBinding.inflate(inflater, container, attach)

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)

        arguments?.run {
            mDevice = getParcelable(DEVICE_ARG_KEY)
        }

        mDevice?.run {

            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            val navigator = (requireActivity() as BaseActivity).getNavigableFragment()

            trackingViewModel.run {
                // A null encryptedCodiceDispositivo is passed as an empty string.
                doCallDeviceTracking(
                    encryptedCodiceDispositivo ?: "",
                    navigator,
                    telepedaggiViewModel.invoiceLiveData
                )
                // Observed with the fragment rather than viewLifecycleOwner, so a recreated view
                // adds a second observer.
                // Each emission appends its steps to stepLines without clearing earlier ones
                // (DispatchingObserver's tracking kind shows the address and the steps).
                trackingDevice.observe(this@TrackingDeviceFragment, DispatchingObserver(this@TrackingDeviceFragment))
            }
        }

        binding.closeButton.setOnClickListener(ClickHandler(this))
    }

    companion object {
        /**
         * Inside the companion, this is the companion object, so the name ends in ".Companion".
         */
        val CLASS_NAME = this::class.java.canonicalName ?: ""
        /**
         * Callers must store the device under this key, which comes out as
         * "app.torledor.ui2.TrackingDeviceFragment.Companion_KEY_TRACKING_DEVICE_ITEM".
         */
        val DEVICE_ARG_KEY = CLASS_NAME.buildKey("KEY_TRACKING_DEVICE_ITEM")
    }
}

/** A bundle key under the class's name, as the other screens build theirs. */
private fun String.buildKey(key: String): String = "${this}_$key"
