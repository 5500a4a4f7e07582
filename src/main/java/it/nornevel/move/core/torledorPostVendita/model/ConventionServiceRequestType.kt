/*
 * Two fixed strings, readable only through an instance of this class.
 */
package it.nornevel.move.core.torledorPostVendita.model

class ConventionServiceRequestType {
    val adesione = "adesione"
    val recesso = "recesso"
}
