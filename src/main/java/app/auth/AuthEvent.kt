package app.auth

import android.content.Context
import android.os.Parcelable
import app.core2.SingleEvent
import app.nav.event.AddCreditCardEventData
import app.nav.event.MarkerNavEventData
import app.nav.event.NavigationEvent
import io.reactivex.Single
import kotlinx.parcelize.Parcelize

/**
 * One step of the mandatory-data flow (login, registration, strong authentication, privacy
 * review). Each step knows how long it takes (in seconds, for the estimated-time label), the
 * navigation event that starts its screen, and how to check whether its data is still missing.
 * The check itself is the user store's (app.user.StepChecks, set when UserRepository loads), so
 * that the navigation classes do not depend on the store.
 */
sealed class AuthEvent(@JvmField val duration: Int) : Parcelable {

    /** The event that opens this step's first screen; each call gives a fresh, unhandled one. */
    abstract val event: SingleEvent<NavigationEvent>

    /** Emits true while the step still has to be done; with no check set, the step is due. */
    fun checkIsDataMissing(context: Context): Single<Boolean> =
        dataCheck?.invoke(this, context) ?: Single.just(true)

    companion object {
        @JvmField
        var dataCheck: ((AuthEvent, Context) -> Single<Boolean>)? = null
    }

    @Parcelize
    object Login : AuthEvent(30) {
        override val event: SingleEvent<NavigationEvent>
            get() = SingleEvent(NavigationEvent.AuthActivityLogin(MarkerNavEventData()))
    }

    @Parcelize
    object Registration : AuthEvent(90) {
        override val event: SingleEvent<NavigationEvent>
            get() = SingleEvent(NavigationEvent.FragmentRegistration1)
    }

    @Parcelize
    object StrongAuthentication : AuthEvent(60) {
        override val event: SingleEvent<NavigationEvent>
            get() = SingleEvent(NavigationEvent.PendingStep)
    }

    /** Adding a payment card (the card form, as the first card: MandatoryDataNavigator's ShowAddCreditCardAction). */
    @Parcelize
    object PaymentMethod : AuthEvent(60) {
        override val event: SingleEvent<NavigationEvent>
            get() = SingleEvent(NavigationEvent.PaymentManagementAddCreditCard(AddCreditCardEventData(true)))
    }

    /** The privacy review of the data-enrichment flow. */
    @Parcelize
    object Event : AuthEvent(20) {
        override val event: SingleEvent<NavigationEvent>
            get() = SingleEvent(NavigationEvent.DataEnrichmentPrivacy)
    }
}
