/*
 * Holds one selected additional service as Moshi reads it; every field is a nullable String, so
 * missing keys stay null and prezzo stays text.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ServiziAggiuntiviSelezionatiResponse (
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "idCM")
    var idCM: String? = null,

    @Json(name = "prezzo")
    var prezzo: String? = null,

    @Json(name = "ricorrenza")
    var ricorrenza: String? = null,

    @Json(name = "tipologia")
    var tipologia: String? = null,

    @Json(name = "titolo")
    var titolo: String? = null
)
