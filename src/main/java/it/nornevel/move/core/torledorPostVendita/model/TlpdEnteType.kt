/*
 * Groups ente type codes as string constants numbered one to five.
 */
package it.nornevel.move.core.torledorPostVendita.model

class TlpdEnteType {
    val ativa: String = "1"
    val brebemi: String = "2"
    val tangenzialeEsterna: String = "3"
    val serravalle: String = "4"
    val brebemiTeem: String = "5"
}
