/*
 * Exception with a fixed message and no cause, created without arguments.
 */
package it.nornevel.move.core.parking.model

class DefaultVehicleNotFoundException : Exception("Location Not in range")
