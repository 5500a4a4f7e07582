package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Classe dato
 */
data class PercorsoFrequenteResponse(
	@q_2(name = "numFrequenza")var numFrequenza: Int? = null,
	@q_2(name = "trattaIngresso")var trattaIngresso: String? = null,
	@q_2(name = "trattaUscita")var trattaUscita: String? = null
)
