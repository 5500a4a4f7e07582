package mappers

import io.reactivex.functions.Function
import it.nornevel.move.core.parking.model.Debit

/** Failures turned into outcomes, so that a stream emits them instead of ending with the error. */
object ErrorHandlers {
    /** A failed debit update (ParkingDebitRequestMapper kind 0), as a failed outcome. */
    @JvmField
    val toDebitError = Function<Throwable, Result<Debit>> { Result.failure(it) }
}
