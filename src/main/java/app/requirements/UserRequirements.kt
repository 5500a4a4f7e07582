package app.requirements

import app.auth.AuthEvent
import extensions.getAuthEvents

/** The steps a user must have done before using the car parks: login, registration, strong authentication. */
object UserRequirements {
    @JvmStatic
    fun all(): List<AuthEvent> = getAuthEvents()
}
