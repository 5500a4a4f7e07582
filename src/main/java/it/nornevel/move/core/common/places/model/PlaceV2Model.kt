/*
 * Defines three fixed states and finds one by its name, ignoring case, so an unknown name or a
 * code such as "IT" returns null.
 */
package it.nornevel.move.core.common.places.model

val ITALIA = StateItem(nome = "Italia", codice = "IT")
val SAN_MARINO = StateItem(nome = "San Marino", codice = "SM")
val VATICANO = StateItem(nome = "Città del Vaticano", codice = "VA")
val stati = listOf(ITALIA, SAN_MARINO, VATICANO)

fun findState(state: String): StateItem? =
    stati.firstOrNull { it.nome.equals(state, true) }
