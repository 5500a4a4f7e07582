package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both fields are nullable text; numeroTarga is kept as sent, with no format check here.
 */
data class TargaPVResponse (
    @q_2(name = "veicolo")
	var veicolo: String? = null,
    @q_2(name = "numeroTarga")
	var numeroTarga: String? = null

)
