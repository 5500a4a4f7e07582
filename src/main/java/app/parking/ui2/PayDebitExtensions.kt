package app.parking.ui2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.nav.event.NavigationEvent
import app.nav.event.ParkingPayDebitNavEventData
import app.parking.viewmodel.ParkingViabilityViewModel
import app.parking3.ParkingAccessViewModel
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState

/**
 * The car-park map's "pay debt": opens the debt payment page for the amount the user owes, as the
 * unpaid-debt banner does (ViabilityClickListener). Nothing opens while no debt is known.
 */
@Suppress("UnusedReceiverParameter")
fun ParkingAccessViewModel.payWebPageDebit(activity: FragmentActivity) {
    val viability = ViewModelProvider(activity)[ParkingViabilityViewModel::class.java].userViability.value
    if (viability is ParcheggiStrutturaUserViabilityState.UNPAID_DEBT && activity is BaseActivity) {
        activity.postNavEvent(NavigationEvent.ParkingActivityStrutturaPayDebit(ParkingPayDebitNavEventData(viability.amount)))
    }
}
