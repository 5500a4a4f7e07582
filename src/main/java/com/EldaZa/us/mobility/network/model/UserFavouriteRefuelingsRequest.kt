/*
 * Body for saving a favourite refueling entry. It reuses UserFavouriteRefuelingAddress, so the
 * coordinates are sent together with the address.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserFavouriteRefuelingsRequest() {
    @Json(name = "idEsterno")
    var externalId: String? = null
    @Json(name = "ragioneSociale")
    var businessName: String? = null
    @Json(name = "indirizzo")
    var refuelingAddress: UserFavouriteRefuelingAddress? = null
}
