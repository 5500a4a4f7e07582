/*
 * Pairs a customer type and a registration type, each defaulting to an empty string.
 */
package it.nornevel.move.core.authentication.model

data class RegistrationModule(
    var customerType: String = "",
    var registrationType: String = ""
)
