/*
 * Exception for when geolocation is off, carrying a fixed message.
 */
package it.nornevel.move.core.refueling.model

class LocationDisabledException : Exception("Geolocation not enabled")
