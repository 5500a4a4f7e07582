package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Address returned with parking details; unlike ParkingAddress it uses a Long id and no
 * coordinates.
 */
class ParkingAddressResponse {
    @q_2(name = "idIndirizzo")
    var addressId: Long? = null

    @q_2(name = "indirizzo")
    var streetName: String? = null

    @q_2(name = "citta")
    var city: String? = null

    @q_2(name = "cap")
    var postalCode: Int? = null

    @q_2(name = "provincia")
    var province: String? = null

    @q_2(name = "nazione")
    var country: String? = null
}
