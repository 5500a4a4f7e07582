package mappers

import com.EldaZa.us.mobility.network.model.DebitDetailResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.parking.model.Debit
import it.nornevel.move.core.parking.model.mapDebit

/** Answers wrapped as the outcomes that the parking payment flow reads (outcomes.valueOrNull). */
object ResultWrappers {
    /** The updated debit (ParkingDebitRequestMapper kind 0), as a successful outcome. */
    @JvmField
    val toDebitResult = Function<DebitDetailResponse, Result<Debit>> { Result.success(mapDebit(it)) }
}
