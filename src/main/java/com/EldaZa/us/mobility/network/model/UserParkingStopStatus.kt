package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Maps the wire strings PRENOTATO, IN_CORSO and PAGATO onto the constants.
 */
enum class UserParkingStopStatus {
    @JsonName(name = "PRENOTATO")
    BOOKED,

    @JsonName(name = "IN_CORSO")
    IN_PROGRESS,

    @JsonName(name = "PAGATO")
    PAID
}
