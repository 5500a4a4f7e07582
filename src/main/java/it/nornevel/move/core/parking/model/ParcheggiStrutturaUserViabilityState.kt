/*
 * Sealed set of four user states, so a when over them can be exhaustive.
 */
package it.nornevel.move.core.parking.model

import app.auth.AuthEvent

sealed class ParcheggiStrutturaUserViabilityState {
    object NOT_LOGGED : ParcheggiStrutturaUserViabilityState()
    /**
     * Carries the AuthEvent steps that are still to be completed.
     */
    class MISSING_DATA(val missingSteps: List<AuthEvent>) : ParcheggiStrutturaUserViabilityState()
    class UNPAID_DEBT(val amount: Long) : ParcheggiStrutturaUserViabilityState()
    object READY : ParcheggiStrutturaUserViabilityState()
}
