package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Offerta.
 *
 * @constructor Create [Offerta][OffertaResponse].
 */
data class OffertaResponse(

    @Json(name = "id")
    var id: String? = null,

    @Json(name = "pacchetti")
    var pacchetti: List<PacchettoPVResponse>? = null,

    @Json(name = "sottotitolo")
    var sottotitolo: String? = null,

    @Json(name = "tipologiaOfferta")
    var tipologiaOfferta: String? = null,

    @Json(name = "titolo")
    var titolo: String? = null,

    @Json(name = "vantaggi")
    var vantaggi: List<String>? = null
)
