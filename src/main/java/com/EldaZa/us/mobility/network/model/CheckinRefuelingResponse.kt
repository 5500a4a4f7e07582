package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Check-in info plus its pumps; pumps may be absent, so null differs from empty.
 */
class CheckinRefuelingResponse {
    @JsonName("informazioniCheckIn")
    var checkinInfo: CheckinRefuelingInfoResponse? = null

    @JsonName("erogatori")
    var pumps: List<CheckinRefuelingPumpResponse>? = null
}
