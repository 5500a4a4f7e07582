/*
 * Moshi-mapped pair of a vehicle and a plate number, both optional.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TargheProcessoResponse(
    @Json(name = "veicolo") var veicolo: String? = null,
    @Json(name = "numeroTarga") var numeroTarga: String? = null
)
