package app.dispatch

import app.auth.AuthEvent
import io.reactivex.Single
import io.reactivex.functions.Function
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState

/** The viability mappers under the names EventDispatcher's kind 9 uses. */
object ViabilityMappers {
    /** Missing steps -> MISSING_DATA; none -> the user's debts decide UNPAID_DEBT or READY (TorledorResponseMapper kind 3). */
    @JvmField
    val toViabilityState = Function<List<AuthEvent>, Single<ParcheggiStrutturaUserViabilityState>> { missingSteps ->
        @Suppress("UNCHECKED_CAST")
        TorledorResponseMapper.VIABILITY_STATE.apply(missingSteps) as Single<ParcheggiStrutturaUserViabilityState>
    }
}
