/*
 * Carries the non-nullable personal and company fields of a business registration as one immutable
 * value.
 */
package it.nornevel.move.network.model

data class RegistrationBusinessRequest(
    val username: String,
    val codiceFiscale: String,
    val email: String,
    val cellulare: String,
    val nome: String,
    val cognome: String,
    val partitaIva: String,
    val emailAziendale: String,
    val ragioneSociale: String
)
