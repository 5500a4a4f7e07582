/*
 * Shows a frameless confirmation dialog that the user cannot cancel, builds its view binding by
 * hand and records the modal with the analytics tracker. inflateBinding inflates the layout and
 * wraps the root, the close button and a text view in a FrameButtonBinding. onViewCreated casts
 * that binding back to attach click listeners to both controls.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.binding.FrameButtonBinding
import app.core2.BaseDialogFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Button

class TelepedaggiSentDialog: BaseDialogFragment<ViewBinding>() {

    companion object {
        const val defaultRequestCode = 0
    }

    @JvmField var viewModelProvider: (() -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The layout is inflated without attaching, then added by hand only when requested;
        // container must be non-null in that case or the !! throws.
        val root: View = inflater.inflate(R.layout.fragment_torledor_post_vendita_garanzie_sinistri_modulo_inviato_dialog, container, false)
        if (attachToRoot) {
            container!!.addView(root)
        }

        // A missing child view fails at once, and the exception names the resource.
        val chiudiButton = ViewBindings.findChildViewById<Button>(root, R.id.chiudi_button)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.chiudi_button))

        val vaiTextTextView = ViewBindings.findChildViewById<TextView>(root, R.id.vai_garanzia_sinistri_textView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vai_garanzia_sinistri_textView))

        // The root of the layout must be a FrameLayout for this cast to succeed.
        return FrameButtonBinding(root as FrameLayout, chiudiButton, vaiTextTextView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as FrameButtonBinding).button.setOnClickListener(DismissClickListener4(this, 0))
        (binding!! as FrameButtonBinding).textView.setOnClickListener(DismissClickListener4(this, 1))

        // The modal is tracked with its localized title and description each time the view is
        // created.
        AnalyticsTracker.instance.trackModal(
            getString(R.string.torledor_post_vendita_garanzie_sinistri_hai_inviato_modulo),
            getString(R.string.torledor_post_vendita_garanzie_sinistri_hai_inviato_modulo_description)
        )
    }
}
