/*
 * Maps device JSON through Moshi, with each key named explicitly; every property is nullable,
 * mutable and defaults to null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class IdentificativiDispositivi(
    @Json(name = "aliasDispositivo")
    var aliasDispositivo: String?=null,

    @Json(name = "idCM")
    var idCM: String?=null,

    @Json(name = "id")
    var id: String?=null,

    @Json(name = "listaTarghe")
    var listaTarghe: List<TargaPVResponse>?=null

)
