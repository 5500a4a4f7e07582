package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Exit token with its channel; both may be absent.
 */
class ParkingExitToken {
    @q_2(name = "canale")
    var channel: String? = null

    @q_2(name = "token")
    var token: String? = null
}
