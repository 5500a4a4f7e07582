/*
 * Signals that a refueling is too far away, with a fixed message.
 */
package it.nornevel.move.core.refueling.model

class RefuelingTooFarException : Exception("Refueling too far")
