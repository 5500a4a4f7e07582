/*
 * Lists process flow views as plain constants, with no fields or behaviour.
 */
package it.nornevel.move.core.torledor.model

enum class NavigationProcessView {
    VIEW_OFFERS,
    VIEW_PROCESS_STEP,
    VIEW_PROCESS_BOUGHT,
    VIEW_CONTRACT_BOUGHT,
    VIEW_WALL;
}
