package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both fields default to null, so a response missing either key still deserializes and callers
 * must null-check.
 */
data class TargheProcessoResponse(
    @q_2(name = "veicolo") var veicolo: String? = null,
    @q_2(name = "numeroTarga") var numeroTarga: String? = null
)
