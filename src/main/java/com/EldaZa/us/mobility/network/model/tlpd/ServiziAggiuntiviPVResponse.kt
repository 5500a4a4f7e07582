/*
 * Describes one JSON object for Moshi, with each property bound to a key through @Json, so the
 * object can be filled from a response and then read or changed by callers. Its discount list uses
 * the same ScontiResponse element type as ServiziAggiuntiviResponse.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is a nullable var that defaults to null, so a key missing from the JSON leaves it
 * null. The JSON key listaCMId lands in listCMId, and prezzo arrives as text rather than a number.
 */
data class ServiziAggiuntiviPVResponse(
        @Json(name = "urlImage")
        var urlImage: String? = null,

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "idCM")
        var idCM: String? = null,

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

        @Json(name = "automatico")
        var automatico: Boolean? = null,

        @Json(name = "sconti")
        var sconti: List<ScontiResponse>? = null,

        @Json(name = "listaCMId")
        var listCMId: List<String>? = null,

        @Json(name = "modifica")
        var modifica: String? = null
)
