/*
 * Maps a four-field JSON object of strings through Moshi; every field defaults to null, so a
 * missing key stays null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class CaselloEntrataResponse(
    @Json(name = "codice") var codice: String? = null,
    @Json(name = "codiceStazione") var codiceStazione: String? = null,
    @Json(name = "codiceStrada") var codiceStrada: String? = null,
    @Json(name = "description") var description: String? = null
)
