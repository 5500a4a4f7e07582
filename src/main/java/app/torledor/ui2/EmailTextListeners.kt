package app.torledor.ui2

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel

/** The claim form's email, as typed, goes into the business data of the profile the claim is sent with (ClaimsObserver kind 1). */
class BusinessEmailTextListener(private val profile: TelepedaggiProfileModel) : (String) -> Unit {
    override fun invoke(email: String) {
        profile.userBusinessData?.email = email
    }
}

/** The same for a private customer: the email goes into the profile's user data. */
class PrivateEmailTextListener(private val profile: TelepedaggiProfileModel) : (String) -> Unit {
    override fun invoke(email: String) {
        profile.userData?.email = email
    }
}
