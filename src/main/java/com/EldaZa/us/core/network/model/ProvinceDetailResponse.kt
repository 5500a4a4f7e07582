package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Name and code may each be missing.
 */
data class ProvinceDetailResponse(
    @q_2(name = "nome")
    var nome: String? = null,
    @q_2(name = "codice")
    var codice: String? = null
)
