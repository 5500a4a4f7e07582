/*
 * Device model without idCM and id, whose listaTarghe holds TargheProcessoResponse items instead
 * of TargaPVResponse.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class IdentificativiDispositiviResponse(
    @Json(name = "aliasDispositivo")
    var aliasDispositivo: String?=null,

    @Json(name = "listaTarghe")
    var listaTarghe: List<TargheProcessoResponse>?=null

)
