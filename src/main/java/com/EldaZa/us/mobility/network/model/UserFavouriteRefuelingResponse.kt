package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

/**
 * Favourite refueling entry from the server. idStruttura and idEsterno arrive as strings and
 * idFornitore as an Int, along with the business name, creation date and a
 * UserFavouriteRefuelingAddress.
 */
class UserFavouriteRefuelingResponse {

    @Json(name = "idStruttura")
    var refuelingId: String? = null

    @Json(name = "idFornitore")
    var refuelingType: Int? = null

    @Json(name = "idEsterno")
    var externalId: String? = null

    @Json(name = "ragioneSociale")
    var businessName: String? = null

    @Json(name = "dataCreazione")
    var creationDate: String? = null

    @Json(name = "indirizzo")
    var address: UserFavouriteRefuelingAddress? = null

}
