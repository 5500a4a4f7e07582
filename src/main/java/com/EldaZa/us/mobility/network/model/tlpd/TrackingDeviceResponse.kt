/*
 * Pairs a shipping address with a list of tracking steps; either may be null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TrackingDeviceResponse (
    @Json(name = "indirizzoSpedizione") var indirizzoSpedizione: IndirizzoResponse? = null,
    @Json(name = "stepTracciamento") var stepTracciamento: List<StepTracciamento>? = null
)
