/*
 * Defines the three fixed action kinds that apply to a convenzione.
 */
package it.nornevel.move.core.torledorPostVendita.model

enum class TlpdConvenzionActionTypology {
    BEST_ACTIVAZION,
    GREEN_ACTIVATION,
    DISACTIVATION
}
