/*
 * Shows a frameless confirmation dialog that the user can close only through its close button or
 * the assistance link. inflateBinding must find both views or it throws, and onViewCreated wires
 * their clicks once the binding exists.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.SingleButtonBinding
import app.core2.BaseDialogFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import payment.SharedClickListener

class ReportSentDialog : BaseDialogFragment<SingleButtonBinding>() {

    @JvmField var onDismissListener: ((DialogFragment) -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): SingleButtonBinding {
        val view =
            inflater.inflate(R.layout.dialog_torledor_post_vendita_segnalazione_inviata, container, false)
        // Inflated unattached and added only on request, so the view is not added twice.
        if (attach) container?.addView(view)

        // Id of the first required child that could not be found
        var missingId = R.id.chiudi_button
        // missingId is moved to the text view's id before that lookup, so the error names
        // whichever of the two views was absent first.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.chiudi_button)
        if (button != null) {
            missingId = R.id.vai_assistenza_torledor_textView
            val textView =
                ViewBindings.findChildViewById<TextView>(view, R.id.vai_assistenza_torledor_textView)
            if (textView != null) {
                return SingleButtonBinding(
                    view as FrameLayout,
                    button,
                    textView
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and touches outside the dialog do not close it.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is expected to be set by now; the !! throws NullPointerException otherwise.
        binding!!.button.setOnClickListener {
            dismiss()
        }
        // SharedClickListener kind 28: onDismissListener (back from the form to the assistance), then the dismiss.
        view.findViewById<View>(R.id.vai_assistenza_torledor_textView).setOnClickListener(SharedClickListener(this))
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
