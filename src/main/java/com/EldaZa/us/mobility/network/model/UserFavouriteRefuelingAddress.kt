package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Address with coordinates, used in both refuelling requests and refuelling responses.
 */
class UserFavouriteRefuelingAddress {

    /**
     * Int here, while other address ids in this package are Long.
     */
    @q_2(name = "idIndirizzo")
    var addressId: Int? = null

    @q_2(name = "indirizzo")
    var address: String? = null

    @q_2(name = "comune")
    var city: String? = null

    @q_2(name = "provincia")
    var province: String? = null

    @q_2(name = "cap")
    var postalCode: String? = null

    @q_2(name = "nazione")
    var state: String? = null

    /**
     * Nullable, so code that reads these must handle a missing position.
     */
    @q_2(name = "latitudine")
    var latitude: Double? = null

    @q_2(name = "longitudine")
    var longitude: Double? = null

}
