package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Stay data for a parking structure; dates are raw strings.
 */
class ParkingStructure {
    @q_2(name = "inizioSosta")
    var parkingStartDate: String? = null

    @q_2(name = "fineSosta")
    var parkingEndDate: String? = null

    @q_2(name = "nomeStruttura")
    var parkingName: String? = null

    @q_2(name = "indirizzoStruttura")
    var parkingAddress: String? = null

    @q_2(name = "targa")
    var parkingLicense: String? = null
}
