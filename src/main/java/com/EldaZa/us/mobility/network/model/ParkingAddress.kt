package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Address fields from the server, all nullable since any may be missing; postal code is an Int
 * here, so leading zeros in the wire value are not kept.
 */
class ParkingAddress {
    @q_2(name = "idIndirizzo")
    var addressId: Int? = null
    @q_2(name = "indirizzo")
    var address: String? = null
    @q_2(name = "comune")
    var city: String? = null
    @q_2(name = "provincia")
    var province: String? = null
    @q_2(name = "cap")
    var postalCode: Int? = null
    @q_2(name = "nazione")
    var state: String? = null
    @q_2(name = "latitudine")
    var latitude: Double? = null
    @q_2(name = "longitudine")
    var longitude: Double? = null
}
