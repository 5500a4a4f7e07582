/*
 * Frameless dialog that back presses and outside taps cannot close, inflated from PaymentBinding.
 * Once its view exists, it logs a screen view and hands both button taps to DismissClickListener2.
 * The listener field is set by the caller and cleared in onDestroy, so the dialog stops holding it
 * after destruction.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.PaymentBinding
import app.core2.BaseDialogFragment
import it.nornevel.move.R

/**
 * Dialog shown when a device is found; taps on its two buttons go through DismissClickListener2 with
 * codes 0 and 1.
 */
class FoundDeviceDialogFragment : BaseDialogFragment<ViewBinding>() {

    /**
     * Set by the host; it is null again once the dialog is destroyed.
     */
    @JvmField var listener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val binding = PaymentBinding.inflate(inflater, parent, attach)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, the two buttons are the only way this dialog is meant to close.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The confirm title string is logged as the screen title, and both description strings are
        // joined by one space to form the description.
        AnalyticsTracker.getInstance().trackScreen(
            getString(R.string.torledor_post_vendita_garanzie_sinistri_3_claims_dialog_device_confirm_title),
            getString(R.string.torledor_post_vendita_garanzie_sinistri_3_found_device_description1) + " " + getString(R.string.torledor_post_vendita_garanzie_sinistri_3_found_device_description2)
        )

        (binding!! as PaymentBinding).primaryButton.setOnClickListener(DismissClickListener2(this, 0))
        (binding!! as PaymentBinding).secondaryButton.setOnClickListener(DismissClickListener2(this, 1))
    }

    companion object {
        // Canonical name of the companion object itself
        @JvmField
        val TAG: String = this.javaClass.canonicalName ?: ""
    }
}
