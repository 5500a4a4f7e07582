/*
 * Pairs a state's display name with its code, and equality compares both fields.
 */
package it.nornevel.move.core.common.places.model

data class StateItem(
    val nome: String, val codice: String,
)
