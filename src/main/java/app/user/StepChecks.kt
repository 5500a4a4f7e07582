package app.user

import android.content.Context
import app.auth.AuthEvent
import app.parking.SessionManager
import app.payment.cache.PaymentMethodsRepository
import io.reactivex.Single

/**
 * The user store's answer to "is this mandatory step still to do?" (AuthEvent.checkIsDataMissing):
 * login while no session token is held, registration while the user has no service level,
 * strong authentication until the level is "strong"; the privacy review whenever it is listed; the
 * payment card while the user has none.
 */
object StepChecks {
    @JvmStatic
    fun check(step: AuthEvent, context: Context): Single<Boolean> = when (step) {
        AuthEvent.Login -> SessionManager.INSTANCE.hasToken(context).map { !it }
        AuthEvent.Registration -> UserRepository.fetchMobUser(context).map { !it.isLogged || it.serviceLevel.isNullOrEmpty() }
        AuthEvent.StrongAuthentication -> UserRepository.fetchMobUser(context).map { !it.isStrong }
        AuthEvent.Event -> Single.just(true)
        AuthEvent.PaymentMethod -> PaymentMethodsRepository.INSTANCE.fetchContent2().map { it.isEmpty() }
    }
}
