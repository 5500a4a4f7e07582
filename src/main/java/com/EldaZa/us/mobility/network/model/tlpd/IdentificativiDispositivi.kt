package com.EldaZa.us.mobility.network.model.tlpd

/**
 * Every field defaults to null, so a JSON object that omits any key still maps, and callers must
 * null-check each one.
 */
data class IdentificativiDispositivi(
    @bb.JsonName(name = "aliasDispositivo")
    var aliasDispositivo: String?=null,

    @bb.JsonName(name = "idCM")
    var idCM: String?=null,

    @bb.JsonName(name = "id")
    var id: String?=null,

    @bb.JsonName(name = "listaTarghe")
    var listaTarghe: List<TargaPVResponse>?=null

)
