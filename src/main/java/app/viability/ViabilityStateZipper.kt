package app.viability

import app.auth.AuthEvent
import app.parking.viewmodel.ParkingViabilityViewModel
import io.reactivex.functions.Function

/**
 * Joins the answers of the requirement checks (one Boolean each, in the order of [requirements]) into
 * the steps still missing, in that order.
 */
class ViabilityStateZipper(
    val viewModel: ParkingViabilityViewModel,
    val requirements: List<AuthEvent>
) : Function<Array<Any>, List<AuthEvent>> {
    override fun apply(results: Array<Any>): List<AuthEvent> =
        requirements.filterIndexed { index, _ -> results[index] == true }
}
