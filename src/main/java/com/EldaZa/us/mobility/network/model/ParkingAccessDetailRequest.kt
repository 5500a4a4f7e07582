package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * The QBox token and user id default to empty strings rather than null, while the coordinates stay
 * nullable strings.
 */
class ParkingAccessDetailRequest {
    @JsonName("idParcheggio")
    var parkingId: Long?=null

    @JsonName("tokenAccessoQBox")
    var tokenAccessoQBox:String = ""

    @JsonName("idUtenteQBox")
    var idUtenteQBox:String = ""

    @JsonName("latitudine")
    var latitude:String? = null
    @JsonName("longitudine")
    var longitude:String? =null
}
