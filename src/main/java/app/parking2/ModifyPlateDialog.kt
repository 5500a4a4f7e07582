/*
 * Shows a modal, frameless dialog for a device's services with plate-change actions, and tracks
 * the screen view with analytics once. The device comes from the "DEVICE_KEY" argument or from the
 * public property. onAttach builds a callback that relays to the host before dismissing, and
 * onViewCreated sets the starting panel visibility and wires every action control to that
 * callback.
 */
package app.parking2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account2.CheckChangeHandler
import app.binding.DialogTlpdModifyPlateServicesBinding
import app.core2.BaseDialogFragment
import app.devices.DeviceListViewModel
import extensions.hide
import extensions.show
import app.analytics.AnalyticsTracker
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class ModifyPlateDialog : BaseDialogFragment<DialogTlpdModifyPlateServicesBinding>() {

    private val viewModel: DeviceListViewModel by viewModels()
    private val activityViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    var device: TelepedaggiPVDeviceModel? = null
    private var callback: Callback? = null
    /**
     * Set on the first onViewCreated so that recreating the view on the same instance does not
     * report the screen view again.
     */
    private var adsInitialized = false

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every button ends the flow: the host that is a Callback, if any, hears it, then the
        // dialog closes.
        val host = parentFragment as? Callback ?: context as? Callback
        // The parent fragment is checked before the context, so a nested dialog reports to its
        // fragment and not to the activity. If neither implements Callback, the buttons still
        // dismiss the dialog.
        callback = object : Callback {
            override fun onResult() {
                host?.onResult()
                dismiss()
            }
        }
    }

    override fun getScreenName(): String = "modificadispositivo_1"

    override fun inflateBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): DialogTlpdModifyPlateServicesBinding = DialogTlpdModifyPlateServicesBinding.inflate(inflater, root, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, back presses and outside taps do nothing, so the only way out is
        // through one of the wired controls.
        isCancelable = false
        // This must run in onCreate, before the framework builds the dialog, or the style is not
        // applied.
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device is replaced only when the argument is present; otherwise a device assigned
        // directly to the property is kept.
        arguments?.getParcelable<TelepedaggiPVDeviceModel>("DEVICE_KEY")?.let { device = it }

        if (!adsInitialized) {
            adsInitialized = true
            AnalyticsTracker.initialize().trackView(requireContext(), this, null)
        }

        binding.apply {
            // This sets the starting state: only the active services panel is visible, and the
            // thank-you page and the alert stay hidden.
            tlpdServiziThankYouPage.hide()
            tlpdActiveServicesContainer.show()
            tlpdServiziAlertContainer.hide()

            // The checkbox handler is given this dialog itself, not the callback.
            tlpdActiveServicesCheckbox.setOnCheckedChangeListener(CheckChangeHandler(this@ModifyPlateDialog))
            tlpdButtonRight.setOnClickListener { callback?.onResult() }
            tlpdButtonLeft.setOnClickListener { callback?.onResult() }
            tlpdServiceScopriDiPiu.setOnClickListener { callback?.onResult() }
            tlpdServiziAlertClose.setOnClickListener { callback?.onResult() }
        }
    }

    interface Callback {
        fun onResult()
    }
}
