/*
 * Saved favourite parking as returned by the server, repeating the request fields plus
 * idParcheggio and a creation date.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserFavouriteParkingResponse {

    @Json(name = "idEsterno")
    var parkingId: Long? = null

    /**
     * Separate from parkingId, which holds the idEsterno value.
     */
    @Json(name = "idParcheggio")
    var favouriteParkingId: Long? = null

    @Json(name = "ragioneSociale")
    var businessName: String? = null

    @Json(name = "dataCreazione")
    var creationDate: String? = null

    @Json(name = "indirizzo")
    var address: ParkingAddress? = null
}
