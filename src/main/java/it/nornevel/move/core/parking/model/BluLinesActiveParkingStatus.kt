/*
 * Names the states of an active parking session, which are parcelled by their constant name.
 */
package it.nornevel.move.core.parking.model

enum class BluLinesActiveParkingStatus {
    PARK_ACTIVE,
    PAID,
    END
}
