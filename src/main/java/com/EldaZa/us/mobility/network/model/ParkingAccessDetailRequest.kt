/*
 * Parking access body with a parking id, the two QBox fields and coordinates sent as strings.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAccessDetailRequest {
    @Json(name = "idParcheggio")
    var parkingId: Long?=null

    /**
     * Unlike the other fields, this one and idUtenteQBox are non-null and start empty, so a string
     * value is always present.
     */
    @Json(name = "tokenAccessoQBox")
    var tokenAccessoQBox:String = ""

    @Json(name = "idUtenteQBox")
    var idUtenteQBox:String = ""

    @Json(name = "latitudine")
    var latitude:String? = null
    @Json(name = "longitudine")
    var longitude:String? =null
}
