package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Classe dato
 */
data class PercorsoFrequenteResponse(
	@Json(name = "numFrequenza")var numFrequenza: Int? = null,
	@Json(name = "trattaIngresso")var trattaIngresso: String? = null,
	@Json(name = "trattaUscita")var trattaUscita: String? = null
)
