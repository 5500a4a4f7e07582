/*
 * Mutable holder for address parts and a coordinate, with every field starting null and set one by
 * one after construction.
 */
package it.nornevel.move.core.common.places.model

import com.google.android.gms.maps.model.LatLng

class GooglePlaceAddress {
    var postalCodeAddress: String? = null
    var streetNumber: String? = null
    var route: String? = null
    var locality: String? = null
    var shortProvince: String? = null
    var country: String? = null
    var selectedPlaceLatLng: LatLng? = null
}
