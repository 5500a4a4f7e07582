/*
 * Plain four-constant enum; declaration order fixes ordinal() and values() order.
 */
package it.nornevel.move.core.torledorPostVendita.model

enum class State {
    INIT, LOADING, DONE, ERROR
}
