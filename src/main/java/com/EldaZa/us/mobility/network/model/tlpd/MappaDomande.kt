/*
 * Moshi-mapped model that pairs three MappaTesti text blocks with the JSON keys shown, one per
 * response case.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Any key missing from the JSON leaves its field at the null default.
 */
data class MappaDomande(
    @Json(name = "nessunaRisposta")
    var nessunaRisposta: MappaTesti? = null,
    @Json(name = "rispostaAdeguata")
    var rispostaAdeguata: MappaTesti? = null,
    @Json(name = "rispostaNonAdeguata")
    var rispostaNonAdeguata: MappaTesti? = null
)
