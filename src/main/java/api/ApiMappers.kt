package api

import app.core2.SingleEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logging step of the new-password call. */
object ApiMappers {
    @JvmField
    val RESULT = Consumer<SingleEvent<Boolean>> { Timber.d("generate password result: %s", it.content) }
}
