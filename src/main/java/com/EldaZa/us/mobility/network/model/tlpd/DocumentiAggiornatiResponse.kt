/*
 * Maps one JSON document record through Moshi, with each field a nullable String defaulting to
 * null, so missing keys leave nulls.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Date and version values stay raw strings with no parsing or validation here, and every field is
 * var, so parsed instances can be changed afterwards.
 */
data class DocumentiAggiornatiResponse(
    @Json(name = "dataAggiornamento") var dataAggiornamento: String? = null,
    @Json(name = "idDocumento") var idDocumento: String? = null,
    @Json(name = "tipologia") var tipologia: String? = null,
    @Json(name = "titolo") var titolo: String? = null,
    @Json(name = "canale") var canale: String? = null,
    @Json(name = "caseId") var caseId: String? = null,
    @Json(name = "compagnia") var compagnia: String? = null,
    @Json(name = "dati") var dati: String? = null,
    @Json(name = "fineValidita") var fineValidita: String? = null,
    @Json(name = "inizioValidita") var inizioValidita: String? = null,
    @Json(name = "nomeFile") var nomeFile: String? = null,
    @Json(name = "oggetto") var oggetto: String? = null,
    @Json(name = "prodotto") var prodotto: String? = null,
    @Json(name = "uploadMode") var uploadMode: String? = null,
    @Json(name = "uploadSystem") var uploadSystem: String? = null,
    @Json(name = "versione") var versione: String? = null
)
