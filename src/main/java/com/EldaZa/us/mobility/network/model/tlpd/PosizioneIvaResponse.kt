/*
 * Moshi model pairing the stato and tipologia strings, both left null when absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class PosizioneIvaResponse(
    @Json(name = "stato")
    var stato: String? = null,
    @Json(name = "tipologia")
    var tipologia: String? = null
)
