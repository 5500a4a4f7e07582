/*
 * Moshi model for one decoded JSON object. Each property is bound to the key named in its @Json
 * annotation, and id, idCM and prezzo are kept as plain text rather than numbers.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is a nullable var that defaults to null, so a missing key leaves it null, and
 * callers must parse prezzo themselves.
 */
data class PolizzePVResponse(
    @Json(name = "descrizione")
    var descrizione: String? = null,
    @Json(name = "descrizioneBreve")
    var descrizioneBreve: String? = null,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "idCM")
    var idCM: String? = null,
    @Json(name = "informativa")
    var informativa: String? = null,
    @Json(name = "prezzo")
    var prezzo: String? = null,
    @Json(name = "ricorrenza")
    var ricorrenza: String? = null,
    @Json(name = "titolo")
    var titolo: String? = null,
    @Json(name = "urlImage")
    var urlImage: String? = null,
    @Json(name = "urlImageThumbnail")
    var urlImageThumbnail: String? = null
)
