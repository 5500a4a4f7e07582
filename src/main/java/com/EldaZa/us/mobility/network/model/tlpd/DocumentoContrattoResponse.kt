/*
 * Maps a four-field JSON document record through Moshi, with each field a nullable String and
 * dates left unparsed.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DocumentoContrattoResponse(
    @Json(name = "dataAggiornamento") var dataAggiornamento: String? = null,
    @Json(name = "idDocumento") var idDocumento: String? = null,
    @Json(name = "tipologia") var tipologia: String? = null,
    @Json(name = "titolo") var titolo: String? = null
)
