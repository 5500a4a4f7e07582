/*
 * Maps a JSON object through Moshi @Json keys onto twelve nullable, mutable properties. These are
 * a subset of what ServiziAggiuntiviPVResponse reads, leaving out idCM, listaCMId and modifica.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The JSON key sconti is read into scontiResponse, not into a property named sconti. Every value
 * defaults to null, so callers see a missing key and an explicit null the same way.
 */
data class ServiziAggiuntiviResponse(

        @Json(name = "urlImage")
        var urlImage: String? = null,

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "titolo")
        var titolo: String? = null,

        @Json(name = "descrizione")
        var descrizione: String? = null,

        @Json(name = "prezzo")
        var prezzo: String? = null,

        @Json(name = "ricorrenza")
        var ricorrenza: String? = null,

        @Json(name = "numMassimo")
        var numMassimo: Int? = null,

        @Json(name = "visibilita")
        var visibilita: String? = null,

        @Json(name = "quantitaSelezionata")
        var quantitaSelezionata: Int? = null,

        @Json(name = "tipologia")
        var tipologia: String? = null,

        @Json(name = "sconti")
        var scontiResponse: List<ScontiResponse>? = null,

        @Json(name = "automatico")
        var automatico: Boolean? = null
)
