package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Each constant maps to the Italian name given in its annotation.
 */
enum class BookingParkingStatus {

    @q_2(name = "ATTIVO")
    ACTIVE,

    @q_2(name = "ANNULLATO")
    CANCELED,

    @q_2(name = "SCADUTO")
    EXPIRED,

    @q_2(name = "CHIUSO")
    CLOSED
}
