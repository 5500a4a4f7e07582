/*
 * Extra services a parking site can offer. Moshi maps each constant to the string in its @Json
 * annotation, not to the Kotlin name.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class ParkingAdditionalService {
    @Json(name = "LAVAGGIO_AUTO")
    CAR_WASH,

    @Json(name = "RICARICA_ELETTRICA")
    ELECTRIC_CHARGE,

    @Json(name = "CUSTUDIA_CHIAVI")
    KEY_CUSTODY,

    @Json(name = "PARCHEGGIO_CUSTODITO")
    GUARDED_PARKING,

    @Json(name = "GPL_GAS_CONSENTITO")
    GPL_GAS_ALLOWED
}
