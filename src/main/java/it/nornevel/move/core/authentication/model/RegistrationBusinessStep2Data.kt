/*
 * Personal fields and privacy consent from the second step; privacyAccepted stays false unless
 * set.
 */
package it.nornevel.move.core.authentication.model

data class RegistrationBusinessStep2Data(
    val nome: String? = null,
    val cognome: String? = null,
    val codiceFiscale: String? = null,
    val email: String? = null,
    val cellulare: String? = null,
    val privacyAccepted: Boolean = false,
)
