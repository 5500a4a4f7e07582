package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Both fields default to null, so an absent key reads as null rather than false, and the date
 * stays an unparsed string.
 */
data class ServiziAggiuntiviProcessoResponse(

        @JsonName(name = "stepVerificato")
        var stepVerificato: Boolean? = null,

        @JsonName(name = "dataUltimaVerifica")
        var dataUltimaVerifica: String? = null
)
