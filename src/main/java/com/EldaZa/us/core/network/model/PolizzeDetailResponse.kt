package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * All fields are nullable with null defaults, so a partial policy record still maps and every read
 * needs a null check.
 */
class PolizzeDetailResponse {
    @q_2(name = "agenzia")
    var agenzia: String? = null

    @q_2(name = "chiaveContratto")
    var chiaveContratto: String? = null

    @q_2(name = "compagnia")
    var compagnia: String? = null

    @q_2(name = "comparto")
    var comparto: Long? = null

    /**
     * The three dates are Long values, not strings, so callers convert them before showing them.
     */
    @q_2(name = "dataEmissione")
    var dataEmissione: Long? = null

    @q_2(name = "dataScadenza")
    var dataScadenza: Long? = null

    @q_2(name = "dataValiditaPremio")
    var dataValiditaPremio: Long? = null

    @q_2(name = "descrizione")
    var descrizione: String? = null

    @q_2(name = "exdivisione")
    var exdivisione: String? = null

    @q_2(name = "famigliaId")
    var famigliaId: Long? = null

    /**
     * Nullable Boolean: a missing flag stays null, not false.
     */
    @q_2(name = "flagArretrato")
    var flagArretrato: Boolean? = null

    @q_2(name = "infoViaggio")
    var infoViaggio: InfoViaggioResponse? = null

    @q_2(name = "numeroArchivio")
    var numeroArchivio: String? = null

    @q_2(name = "polizza")
    var polizza: String? = null

    @q_2(name = "ramo")
    var ramo: String? = null

    @q_2(name = "ruoloContraente")
    var ruoloContraente: String? = null

    @q_2(name = "sistemaContratto")
    var sistemaContratto: String? = null

    @q_2(name = "targaVeicolo")
    var targaVeicolo: String? = null

    @q_2(name = "valoreSegmento")
    var valoreSegmento: String? = null
}
