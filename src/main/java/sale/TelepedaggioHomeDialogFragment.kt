package sale

import app.dialog.NavigationFragment
import app.nav.event.NavigationEvent

/**
 * The toll sale's dialog whose button leads back to the home (payment.SharedClickListener kind 9:
 * the home start event, then the dialog closes). Written from that caller: nothing in the tree
 * shows it yet.
 */
class TelepedaggioHomeDialogFragment : NavigationFragment() {

    /** Hands the event to the host activity, as the other dialogs' navigateTo does. */
    fun sendNavigationEvent(event: NavigationEvent) = navigateTo(event)
}
