package util

import app.auth.AuthEvent
import extensions.getAuthEvents

/** The mandatory-data flow's step lists. */
object FlowUtils {

    /**
     * The steps that the toll service's "conferma dati" asks of a user (HomeActivity's
     * NAV_ACTION_TORLEDOR_VENDITA_CONFERMA_DATI): login, registration and strong authentication, as the
     * intro's "activate" asks them; the flow skips those already done.
     */
    @JvmStatic
    fun defaultFlowData(): List<AuthEvent> = getAuthEvents()
}
