/*
 * One refueling point, with its address nested as an object and its coordinates read as Doubles.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingDetailResponse {
    @Json(name = "idRifornitore")
    var refuelingId: String? = null
    @Json(name = "nomeRifornitore")
    var refuelingName: String? = null
    @Json(name = "indirizzoRifornitore")
    var refuelingAddressResponse: RefuelingAddressResponse? = null
    @Json(name = "latitudine")
    var refuelingLat: Double? = null
    @Json(name = "longitudine")
    var refuelingLng: Double? = null
    /**
     * refuelingType is filled from the "idFornitore" key as an Int, not from a key of its own
     * name.
     */
    @Json(name = "idFornitore")
    var refuelingType: Int? = null
}
