/*
 * Collects the fields of both registration steps into one immutable value; each field stays null
 * or false until a step is merged in.
 */
package it.nornevel.move.core.authentication.model

data class RegistrationBusinessData(
    val partitaIva: String? = null,
    val ragioneSociale: String? = null,
    val emailAzienda: String? = null,
    val nome: String? = null,
    val cognome: String? = null,
    val codiceFiscale: String? = null,
    val email: String? = null,
    val cellulare: String? = null,
    val privacyAccepted: Boolean = false,
)
