/*
 * Lifecycle states of a widget, parcelled by constant name.
 */
package it.nornevel.move.core.torledor.model

enum class TorledorWidgetStatus {
    SUSPENDED, PROPOSED, BOUGHT, CONTRACT, CEASED
}
