/*
 * Parking state: a list of parkings plus reply-level amount, remaining free booking cancellations
 * and debts, each null when absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserParkingStateResponse {
    @Json(name = "parcheggi")
    var parkings: List<UserParkingStateDetailResponse>? = null

    /**
     * Separate from the amount carried by each UserParkingStateDetailResponse.
     */
    @Json(name = "importo")
    var amount: Long? = null

    @Json(name = "cancellazionePrenotazioniGratuiteRimaste")
    var undoFreeSlotAvailable: Long? = null

    @Json(name = "debiti")
    var debts: Long? = null
}
