package it.nornevel.move.core.parking.model

import com.google.android.gms.maps.model.LatLng

/**
 * What the blue lines map shows for the centre of its visible region; area is set only for
 * INSIDE_AREA.
 */
data class BluLinesMapStatusModel(
    val status: Status,
    val center: LatLng?
) {
    var area: BluLinesItem? = null

    /** The zone list's button shows once the areas around the centre are known (inside or outside them). */
    val isSearchButtonVisible: Boolean get() = status == Status.INSIDE_AREA || status == Status.UNCOVERED_AREA

    enum class Status {
        LOADING,
        ZOOM_REQUIRED,
        UNCOVERED_AREA,
        INSIDE_AREA
    }
}
