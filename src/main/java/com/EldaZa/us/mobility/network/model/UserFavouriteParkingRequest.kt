package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The parking id goes under the key "idEsterno".
 */
class UserFavouriteParkingRequest {

    @q_2(name = "idEsterno")
    var parkingId: Long? = null

    @q_2(name = "ragioneSociale")
    var businessName: String? = null

    @q_2(name = "indirizzo")
    var parkingAddress: ParkingAddress? = null
}
