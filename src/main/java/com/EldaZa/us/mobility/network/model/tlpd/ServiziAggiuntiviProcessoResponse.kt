/*
 * Holds a JSON reply with a nullable stepVerificato flag and dataUltimaVerifica kept as raw text.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ServiziAggiuntiviProcessoResponse(

        @Json(name = "stepVerificato")
        var stepVerificato: Boolean? = null,

        @Json(name = "dataUltimaVerifica")
        var dataUltimaVerifica: String? = null
)
