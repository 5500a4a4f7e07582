package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Each property carries an explicit wire key, so renaming a Kotlin property does not change the
 * JSON field it maps to. Every field is a nullable String defaulting to null, so an absent key
 * leaves null rather than failing; dates and validity bounds arrive as unparsed text.
 */
data class DocumentiAggiornatiResponse(
    @q_2(name = "dataAggiornamento") var dataAggiornamento: String? = null,
    @q_2(name = "idDocumento") var idDocumento: String? = null,
    @q_2(name = "tipologia") var tipologia: String? = null,
    @q_2(name = "titolo") var titolo: String? = null,
    @q_2(name = "canale") var canale: String? = null,
    @q_2(name = "caseId") var caseId: String? = null,
    @q_2(name = "compagnia") var compagnia: String? = null,
    @q_2(name = "dati") var dati: String? = null,
    @q_2(name = "fineValidita") var fineValidita: String? = null,
    @q_2(name = "inizioValidita") var inizioValidita: String? = null,
    @q_2(name = "nomeFile") var nomeFile: String? = null,
    @q_2(name = "oggetto") var oggetto: String? = null,
    @q_2(name = "prodotto") var prodotto: String? = null,
    @q_2(name = "uploadMode") var uploadMode: String? = null,
    @q_2(name = "uploadSystem") var uploadSystem: String? = null,
    @q_2(name = "versione") var versione: String? = null
)
