package errors

import app.core2.SingleEvent
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

/** Error step of the new-password call: a failure becomes a negative result for the screen. */
object ErrorMappers {
    @JvmField
    val RESULT = Function<Throwable, Single<SingleEvent<Boolean>>> { error ->
        Timber.e(error)
        Single.just(SingleEvent(false))
    }
}
