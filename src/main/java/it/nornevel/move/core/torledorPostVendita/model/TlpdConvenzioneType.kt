/*
 * Groups convenzione type codes as string constants, and every instance holds the same fixed
 * values.
 */
package it.nornevel.move.core.torledorPostVendita.model

class TlpdConvenzioneType {
    val ativa: String = "1"
    val tangenzialeEsternaBestPrice: String = "2"
    val tangenzialeEsternaGreen: String = "3"
    val brebemi: String = "3"
    val serravalle: String = "4"
}
