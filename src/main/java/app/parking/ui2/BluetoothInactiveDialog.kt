/*
 * Shows a dialog that cannot be cancelled, with two buttons. The cancel button and the activate
 * button share ManageDialogClickListener and are told apart by index 0 or 1. It records a screen
 * view under the dialog title each time its view is created.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.ActionPairBinding
import app.core2.BaseFilterFragment
import it.nornevel.move.R

/**
 * Dialog that informs the user that Bluetooth is inactive, with a cancel
 * and an activate button.
 */
class BluetoothInactiveDialog : BaseFilterFragment() {
    /**
     * A nullable callback that receives the dialog. It is exposed as a plain field so Java callers
     * can assign it directly.
     */
    @JvmField var resultCallback: ((DialogFragment) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return ActionPairBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button and outside touches no longer dismiss the dialog, so the user must press
        // one of the two buttons.
        setCancelable(false)
        // This runs in onCreate so the style is in place before the dialog window is built.
        setStyle(2, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts below rely on createBinding returning an ActionPairBinding.
        super.onViewCreated(view, savedInstanceState)
        (binding as ActionPairBinding).annullaButton.setOnClickListener(ManageDialogClickListener(this, 0))
        (binding as ActionPairBinding).attivaButton.setOnClickListener(ManageDialogClickListener(this, 1))

        // The screen name is the localized title string, so the tracked name follows the device
        // language.
        AnalyticsTracker.getInstance().trackScreen(
            getString(R.string.parcheggi_struttura_bluetooth_not_active_dialog_title), ""
        )
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
