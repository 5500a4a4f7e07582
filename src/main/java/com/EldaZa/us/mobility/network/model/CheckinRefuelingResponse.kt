/*
 * Check-in reply holding the check-in info and the pump list; a missing key leaves its field null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingResponse {
    @Json(name = "informazioniCheckIn")
    var checkinInfo: CheckinRefuelingInfoResponse? = null

    @Json(name = "erogatori")
    var pumps: List<CheckinRefuelingPumpResponse>? = null
}
