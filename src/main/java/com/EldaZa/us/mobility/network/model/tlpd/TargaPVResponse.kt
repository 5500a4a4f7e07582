/*
 * Pairs the veicolo and numeroTarga strings, each left null when its key is absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TargaPVResponse (
    @Json(name = "veicolo")
	var veicolo: String? = null,
    @Json(name = "numeroTarga")
	var numeroTarga: String? = null

)
