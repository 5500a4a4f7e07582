package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Top-level start-parking request; the parking detail and the order are nested objects, not
 * flattened fields.
 */
class BluLinesStartParkingRequest {
    @q_2(name = "targaVeicolo")
    var license: String? = null

    @q_2(name = "sosta")
    var activeParking: BluLinesStartParkingDetailRequest? = null

    @q_2(name = "ordine")
    var order: BluLinesStartParkingOrderRequest? = null
}
