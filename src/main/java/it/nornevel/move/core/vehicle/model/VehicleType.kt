/*
 * Vehicle kinds, parcelled by constant name and mapped to numeric codes.
 */
package it.nornevel.move.core.vehicle.model

enum class VehicleType {
    CAR,
    MOTORCYCLE,
    TRAILER
}
