/*
 * Moshi response for one address. Every field is nullable and defaults to null, so missing keys
 * leave their properties null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class AddressResponse {

    @Json(name = "idIndirizzo")
    var idIndirizzo: Long? = null

    @Json(name = "indirizzo")
    var indirizzo: String? = null

    @Json(name = "comune")
    var comune: String? = null

    @Json(name = "provincia")
    var provincia: String? = null

    @Json(name = "cap")
    var cap: Long? = null

    @Json(name = "nazione")
    var nazione: String? = null

    @Json(name = "latitudine")
    var latitudine: Double? = null

    @Json(name = "longitudine")
    var longitudine: Double? = null

    /**
     * dataCreazione is kept as a raw string, and no date parsing happens here.
     */
    @Json(name = "dataCreazione")
    var dataCreazione: String? = null
}
