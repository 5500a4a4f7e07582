/*
 * Plain holder for four nullable customer fields, with no Moshi name annotations.
 */
package it.nornevel.move.network.model

data class CustomerInfo(
    val classificazione: String?,
    val cognome: String?,
    val nome: String?,
    val ragioneSociale: String?
)
