/*
 * Mutable Moshi model for one entry of PolizzeResponse.polizze. Every property starts as null, so
 * a key missing from the JSON stays null, and callers must null-check each field.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class PolizzeDetailResponse {
    @Json(name = "agenzia")
    var agenzia: String? = null

    @Json(name = "chiaveContratto")
    var chiaveContratto: String? = null

    @Json(name = "compagnia")
    var compagnia: String? = null

    @Json(name = "comparto")
    var comparto: Long? = null

    /**
     * dataEmissione, dataScadenza and dataValiditaPremio are decoded as Long numbers, not as
     * strings.
     */
    @Json(name = "dataEmissione")
    var dataEmissione: Long? = null

    @Json(name = "dataScadenza")
    var dataScadenza: Long? = null

    @Json(name = "dataValiditaPremio")
    var dataValiditaPremio: Long? = null

    @Json(name = "descrizione")
    var descrizione: String? = null

    @Json(name = "exdivisione")
    var exdivisione: String? = null

    @Json(name = "famigliaId")
    var famigliaId: Long? = null

    /**
     * This is a nullable Boolean, so null means the key was absent or null, which is not the same
     * as false.
     */
    @Json(name = "flagArretrato")
    var flagArretrato: Boolean? = null

    /**
     * Nested object decoded as InfoViaggioResponse; it stays null when absent.
     */
    @Json(name = "infoViaggio")
    var infoViaggio: InfoViaggioResponse? = null

    @Json(name = "numeroArchivio")
    var numeroArchivio: String? = null

    @Json(name = "polizza")
    var polizza: String? = null

    @Json(name = "ramo")
    var ramo: String? = null

    @Json(name = "ruoloContraente")
    var ruoloContraente: String? = null

    @Json(name = "sistemaContratto")
    var sistemaContratto: String? = null

    @Json(name = "targaVeicolo")
    var targaVeicolo: String? = null

    @Json(name = "valoreSegmento")
    var valoreSegmento: String? = null
}
