package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Holds both the external id and the favourite record id.
 */
class UserFavouriteParkingResponse {

    @q_2(name = "idEsterno")
    var parkingId: Long? = null

    /**
     * Distinct from parkingId, which holds the value keyed "idEsterno".
     */
    @q_2(name = "idParcheggio")
    var favouriteParkingId: Long? = null

    @q_2(name = "ragioneSociale")
    var businessName: String? = null

    @q_2(name = "dataCreazione")
    var creationDate: String? = null

    @q_2(name = "indirizzo")
    var address: ParkingAddress? = null
}
