/*
 * Shows a non-cancelable dialog announcing that a gate was found, with the parking name or, when
 * the name is absent, a generic title. Both buttons forward to callbacks set by the creator, which
 * receive the dialog itself. A callback left null makes its button do nothing. A screen view is
 * tracked each time the view is created.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.QboxFoundDialogBinding
import app.core2.BaseFilterFragment
import it.nornevel.move.R

class QboxFoundDialog: BaseFilterFragment() {

    /**
     * Each callback gets this dialog so the caller can act on it, for example to dismiss it.
     */
    @JvmField var onCancelClick: ((DialogFragment) -> Unit)? = null
    @JvmField var onAccessClick: ((DialogFragment) -> Unit)? = null
    /** Set by ParkingMapObserver kind 6 (to none); nothing calls it. */
    @JvmField var onDismiss: ((DialogFragment) -> Unit)? = null

    /**
     * Must be set before the view is created; later changes are not shown.
     */
    var parkingName: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return QboxFoundDialogBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and outside taps do not close the dialog.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a name, the name view becomes INVISIBLE, so it keeps its space, and the title
        // falls back to the generic found text.
        parkingName?.let { name ->
            (binding as QboxFoundDialogBinding).dialogParkingName.text = name
        } ?: run {
            (binding as QboxFoundDialogBinding).dialogParkingName.visibility = View.INVISIBLE
            (binding as QboxFoundDialogBinding).dialogTitle.text = getString(R.string.parcheggi_struttura_qbox_found_dialog_title)
        }

        (binding as QboxFoundDialogBinding).annullaButton.setOnClickListener { onCancelClick?.invoke(this) }
        (binding as QboxFoundDialogBinding).accessParkingButton.setOnClickListener { onAccessClick?.invoke(this) }

        AnalyticsTracker.getInstance().trackScreen(
            getString(R.string.parcheggi_struttura_qbox_found_dialog_title),
            parkingName + " " + getString(R.string.parcheggi_struttura_qbox_found_dialog_message)
        )
    }
}
