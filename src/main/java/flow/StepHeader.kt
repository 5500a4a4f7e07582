package flow

import app.auth.AuthEvent

/**
 * The step a logged-out user sees first on the steps page (ui.registration.ScreenFragment): signing
 * in, before the flow's own steps.
 */
object StepHeader {
    @JvmField
    val DEFAULT: AuthEvent = AuthEvent.Login
}
