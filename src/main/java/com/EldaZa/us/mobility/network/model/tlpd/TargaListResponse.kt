package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * targhe may be null rather than empty when the key is missing.
 */
data class TargaListResponse (
    @q_2(name = "targhe")
	var targhe: List<TargaResponse>? = null
)
