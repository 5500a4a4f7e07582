package app.dialog

import androidx.fragment.app.DialogFragment
import app.nav.event.NavEventData
import app.nav.event.NavigationEvent
import it.nornevel.move.core.BaseActivity

open class NavigationFragment : DialogFragment(), NavigableDialogFragment {

    /**
     * The event is posted only when the host is a BaseActivity; otherwise it is dropped.
     */
    fun dispatchNavEvent2(navNavEvent: NavigationEvent) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).postNavEvent(navNavEvent)
        }
    }

    /** Closes the dialog (the click handlers' name for it; androidx's own method of this name is private). */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}
