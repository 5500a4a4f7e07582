/*
 * Moshi reads one offer into this class: its type, title, subtitle, id, its advantages as plain
 * strings, and its packages.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Instances fill the offerta list of DatiOffertaProcessoResponse.
 */
data class DatiOffertaResponse(
    @Json(name = "pacchetti")
    var pacchetti: List<PacchettoResponse>? = null,
    @Json(name = "tipologiaOfferta")
    var tipologiaOfferta: String? = null,
    @Json(name = "vantaggi")
    var vantaggi: List<String>? = null,
    @Json(name = "titolo")
    var titolo: String? = null,
    @Json(name = "sottotitolo")
    var sottotitolo: String? = null,
    @Json(name = "id")
    var id: String? = null
)
