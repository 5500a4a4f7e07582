package sale

import app.dialog.NavigationFragment
import app.nav.event.NavigationEvent

/**
 * The toll sale's dialog whose button hands the default event to the host (payment.SharedClickListener
 * kind 11: NavigationEvent.DefaultEvent, then the dialog closes). Written from that caller: nothing
 * in the tree shows it yet.
 */
class TelepedaggioEventDialogFragment : NavigationFragment() {

    /** Hands the event to the host activity, as the other dialogs' navigateTo does. */
    fun sendNavigationEvent(event: NavigationEvent) = navigateTo(event)
}
