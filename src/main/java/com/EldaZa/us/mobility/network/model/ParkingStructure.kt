/*
 * Parking section of ParkingServiceData. All five fields are nullable strings, and the dates are
 * left unparsed for callers to handle.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingStructure {
    @Json(name = "inizioSosta")
    var parkingStartDate: String? = null

    @Json(name = "fineSosta")
    var parkingEndDate: String? = null

    @Json(name = "nomeStruttura")
    var parkingName: String? = null

    @Json(name = "indirizzoStruttura")
    var parkingAddress: String? = null

    @Json(name = "targa")
    var parkingLicense: String? = null
}
