package com.EldaZa.us.mobility.network.model.tlpd

/**
 * All fields are nullable with null defaults; a missing key or empty object yields nulls, not an
 * error.
 */
data class IdentificativiDispositiviResponse(
    @bb.JsonName(name = "aliasDispositivo")
    var aliasDispositivo: String?=null,

    @bb.JsonName(name = "listaTarghe")
    var listaTarghe: List<TargheProcessoResponse>?=null

)
