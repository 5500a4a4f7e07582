package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * A favourite refuelling place as returned by the server.
 */
class UserFavouriteRefuelingResponse {

    /**
     * A String id, unlike the numeric ids on other favourites.
     */
    @q_2(name = "idStruttura")
    var refuelingId: String? = null

    /**
     * Filled from the key "idFornitore", although the property is named refuelingType.
     */
    @q_2(name = "idFornitore")
    var refuelingType: Int? = null

    @q_2(name = "idEsterno")
    var externalId: String? = null

    @q_2(name = "ragioneSociale")
    var businessName: String? = null

    @q_2(name = "dataCreazione")
    var creationDate: String? = null

    @q_2(name = "indirizzo")
    var address: UserFavouriteRefuelingAddress? = null

}
