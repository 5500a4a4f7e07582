package com.EldaZa.us.mobility.network.model

import bb.q_2

enum class ParkingStatus {
    @q_2(name = "PROSSIMA_APERTURA")
    NEXT_OPENING,

    @q_2(name = "DISPONIBILE")
    AVAILABLE,

    @q_2(name = "CHIUSO")
    CLOSED,

    @q_2(name = "COMPLETO")
    FULL,

    /**
     * An empty wire value maps to UNDEFINED.
     */
    @q_2(name = "")
    UNDEFINED
}
