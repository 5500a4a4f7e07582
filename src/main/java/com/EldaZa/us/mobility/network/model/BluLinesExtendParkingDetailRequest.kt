package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Only the requested end time is sent, as a Long like the response dates.
 */
class BluLinesExtendParkingDetailRequest {

    @q_2(name = "dataFineRichiesta")
    var endDateRequest: Long? = null
}
