package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Stop lifecycle states as sent by the server.
 */
enum class ParkingStopStatus {
    @q_2(name = "PRENOTATO")
    BOOKED,

    @q_2(name = "IN_CORSO")
    IN_PROGRESS,

    @q_2(name = "PAGATO")
    PAID,

    @q_2(name = "FINITO")
    FINISH
}
