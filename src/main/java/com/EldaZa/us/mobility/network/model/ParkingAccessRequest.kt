package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Request body for parking access; license defaults to empty and the nested parts stay null until
 * set.
 */
class ParkingAccessRequest {
    @q_2(name = "targa")
    var license: String = ""
    @q_2(name = "parcheggio")
    var parking: ParkingAccessDetailRequest? = null
    @q_2(name = "ordine")
    var order: ParkingAccessOrderDetailRequest? = null
}
