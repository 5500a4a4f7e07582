package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Request that sends the same external id, business name and address as the response.
 */
class UserFavouriteRefuelingsRequest() {
    /**
     * A String, which matches UserFavouriteRefuelingResponse.externalId.
     */
    @q_2(name = "idEsterno")
    var externalId: String? = null
    @q_2(name = "ragioneSociale")
    var businessName: String? = null
    @q_2(name = "indirizzo")
    var refuelingAddress: UserFavouriteRefuelingAddress? = null
}
