package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Access control mode; wire names differ from constant names, so match on the constant.
 */
enum class ParkingControlAccess {
    @q_2(name = "AUTOMATICO")
    AUTO,

    @q_2(name = "MANUALE")
    MANUAL
}
