package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Services a parking offers; each constant maps to the wire name in its annotation, so renaming a
 * constant keeps the wire value.
 */
enum class ParkingAdditionalService {
    @q_2(name = "LAVAGGIO_AUTO")
    CAR_WASH,

    @q_2(name = "RICARICA_ELETTRICA")
    ELECTRIC_CHARGE,

    @q_2(name = "CUSTUDIA_CHIAVI")
    KEY_CUSTODY,

    @q_2(name = "PARCHEGGIO_CUSTODITO")
    GUARDED_PARKING,

    @q_2(name = "GPL_GAS_CONSENTITO")
    GPL_GAS_ALLOWED
}
