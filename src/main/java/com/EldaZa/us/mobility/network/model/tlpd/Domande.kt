/*
 * Moshi-mapped JSON object whose three nullable properties default to null when their keys are
 * absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class Domande(
    @Json(name = "id") var id: String? = null,
    @Json(name = "risposta") var risposta: Boolean? = null,
    @Json(name = "testo") var testo: String? = null
)
