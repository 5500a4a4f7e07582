/*
 * Moshi model with most of PolizzePVResponse's string keys. It drops idCM and adds a nested sconti
 * list and an automatico flag.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The JSON key sconti maps to scontiResponse, so the two names differ. automatico is a nullable
 * Boolean, so null means the key was absent or null rather than false.
 */
data class PolizzeResponse (
    @Json(name = "urlImage")
    var urlImage: String? = null,
    @Json(name = "urlImageThumbnail")
    var urlImageThumbnail: String? = null,
    @Json(name = "titolo")
    var titolo: String? = null,
    @Json(name = "descrizione")
    var descrizione: String? = null,
    @Json(name = "descrizioneBreve")
    var descrizioneBreve: String? = null,
    @Json(name = "informativa")
    var informativa: String? = null,
    @Json(name = "prezzo")
    var prezzo: String? = null,
    @Json(name = "ricorrenza")
    var ricorrenza: String? = null,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "sconti")
    var scontiResponse: List<ScontiResponse>? = null,
    @Json(name = "automatico")
    var automatico: Boolean? = null
)
