package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * One price step, pairing an hour value with its price.
 */
class ParkingPrice {
    @q_2(name = "ora")
    var hour: Long? = null
    @q_2(name = "prezzo")
    var price: Long? = null
}
