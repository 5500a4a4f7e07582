/*
 * Shows a non-cancelable, frameless confirmation dialog about deleting a booking, with its texts
 * taken from the argument bundle. createBinding builds a DialogBinding and onViewCreated casts
 * back to it, so the two must agree on the type. The two buttons get click listeners that carry
 * this dialog and the indexes 0 and 1. The price line either shows a message or is hidden, and
 * when it is hidden the subtitle is restyled instead.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DialogBinding
import app.core2.BaseFilterFragment
import app.core2.TextStyler
import it.nornevel.move.R

class DeleteBookingDialog : BaseFilterFragment() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    @JvmField var listener: DeleteBookingListener? = null

    override fun createBinding(
            inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
        ): ViewBinding = DialogBinding.inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable set to false, back presses and touches outside the dialog do not dismiss
        // it.
        setCancelable(false)
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as DialogBinding).apply {
            primaryButton.setOnClickListener(DialogDismissClickListener(this@DeleteBookingDialog, 0))

            actionButton.setOnClickListener(DialogDismissClickListener(this@DeleteBookingDialog, 1))
        }

        arguments?.let { args: Bundle ->
            (binding as DialogBinding).footerText.text = args.getString("ARG_TITLE")
            (binding as DialogBinding).titleText.text = args.getString("ARG_MSG")

            (binding as DialogBinding).subtitleText.text = args.getString("ARG_MSG_BOLD")

            // A free booking always shows a price line: the supplied small message, or a fallback
            // string resource when none was given. A non-free booking shows the small message if
            // there is one. Otherwise the price line is set to GONE, and the bold message is
            // passed to TextStyler with the warning color and applied to the subtitle.
            if (args.getBoolean("ARG_BOOLEAN_IS_FREE")) {
                (binding as DialogBinding).priceText.text = args.getString("ARG_MSG_SMALL")
                    ?: (getString(R.string.string_ivp_dialog_deleteBooking_descriptionFree_n_times))
            } else if (args.getString("ARG_MSG_SMALL") != null) {
                (binding as DialogBinding).priceText.text = args.getString("ARG_MSG_SMALL")
            } else {
                (binding as DialogBinding).priceText.visibility = View.GONE

                TextStyler.setMulticolorText(
                    (binding as DialogBinding).subtitleText,
                    args.getString("ARG_MSG_BOLD") ?: "",
                    args.getString("ARG_MSG_BOLD"),
                    R.color.warning,
                    false,
                    true
                )
            }
        }
    }

    interface DeleteBookingListener {
        fun onConfirm()
    }

}
