/*
 * Describes one list entry: a numeric type plus optional station, title and distance.
 */
package it.nornevel.move.core.refueling.model

data class ItemRefuelingList(
    val type: Int,
    val refuelig: RefuelingModel?,
    val title: String?,
    val distanceRefueling: Int?
)
