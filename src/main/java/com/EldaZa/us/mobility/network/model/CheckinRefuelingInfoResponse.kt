package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The name type maps "idFornitore" and holds an Int.
 */
class CheckinRefuelingInfoResponse {
    @q_2(name = "idRifornitore")
    var id: String? = null

    @q_2(name = "token")
    var token: String? = null

    @q_2(name = "idFornitore")
    var type: Int? = null
}
