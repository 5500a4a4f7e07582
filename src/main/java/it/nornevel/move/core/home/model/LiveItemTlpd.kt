/*
 * Sealed base for live items, each one built as LiveItem with the argument false.
 */
package it.nornevel.move.core.home.model

sealed class LiveItemTlpd : LiveItem(false)
