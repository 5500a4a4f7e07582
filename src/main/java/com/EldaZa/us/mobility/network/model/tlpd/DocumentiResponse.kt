/*
 * Maps a JSON response holding two document lists and three integer fields through Moshi, and
 * every field is nullable and defaults to null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DocumentiResponse (
    @Json(name = "documentiAggiornati") var documentiAggiornati: MutableList<DettaglioDocumentoResponse>?= null,
    @Json(name = "limite") var limite: Int? = null,
    @Json(name = "offset") var offset: Int? = null,
    @Json(name = "storico") var storico:  MutableList<DettaglioDocumentoResponse>?= null,
    @Json(name = "totaleElementi") var totaleElementi: Int? = null
)
