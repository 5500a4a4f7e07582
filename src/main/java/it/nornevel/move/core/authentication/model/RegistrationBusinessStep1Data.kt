/*
 * Company fields gathered in the first registration step.
 */
package it.nornevel.move.core.authentication.model

data class RegistrationBusinessStep1Data(
    val partitaIva: String? = null,
    val emailAzienda: String? = null,
    val ragioneSociale: String? = null
)
