package api

import app.core2.SingleEvent
import io.reactivex.functions.Function
import retrofit2.Response

/** Steps of the new-password call (AuthenticationNavigator, deep link "confirm reset"). */
object PasswordMappers {
    /** Whether the server accepted the new password. */
    @JvmField
    val BODY = Function<Any, SingleEvent<Boolean>> { answer ->
        SingleEvent((answer as? Response<*>)?.isSuccessful ?: true)
    }
}
