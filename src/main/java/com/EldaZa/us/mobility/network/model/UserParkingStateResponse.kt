package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Aggregate parking state; all counts and amounts are nullable Longs.
 */
class UserParkingStateResponse {
    @JsonName(name = "parcheggi")
    var parkings: List<UserParkingStateDetailResponse>? = null

    @JsonName(name = "importo")
    var amount: Long? = null

    @JsonName(name = "cancellazionePrenotazioniGratuiteRimaste")
    var undoFreeSlotAvailable: Long? = null

    @JsonName(name = "debiti")
    var debts: Long? = null
}
