/*
 * Defines the three fixed charge balance tipology values, referred to by name.
 */
package it.nornevel.move.core.torledorPostVendita.model

enum class TlpdChargeBalanceTipology {
    PRIVATO,
    AZIENDALE,
    AZIENDALE_PRIVATO
}
