/*
 * Immutable address value with all seven fields nullable, so equality and copy cover the
 * coordinates as well as each text part.
 */
package it.nornevel.move.core.common.places.model

import com.google.android.gms.maps.model.LatLng

data class NormalizedAddress(
    val selectedPlaceLatLng: LatLng?,
    val streetName: String?,
    val civicNumber: String?,
    val municipality: String?,
    val province: String?,
    val state: String?,
    val postalCode: String?
)
