package api

import app.core2.SingleEvent
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/** Steps of the e-mail confirmation call (AuthenticationNavigator, deep link "change mail"). */
object ResponseMappers {
    /** The body of a successful answer; an unsuccessful one fails the stream. */
    @JvmField
    val BODY = Function<Response<*>, Any> { response ->
        if (!response.isSuccessful) throw HttpException(response)
        response.body() ?: Unit
    }

    /** A failed confirmation becomes a negative result for the screen. */
    @JvmField
    val ERROR = Function<Throwable, SingleEvent<Boolean>> { SingleEvent(false) }
}
