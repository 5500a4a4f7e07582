package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every property is nullable with a null default, so a response missing any key still constructs;
 * callers must null-check each field, including the nested responses and lists, before use. The
 * q_2 names fix the wire keys, so properties can be renamed freely but annotation names cannot.
 * Dates such as dataDiNascita and dataScadenzaRuolo stay strings here, so any date parsing happens
 * outside this class.
 */
data class ReferenteResponse (
    @q_2(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,

    @q_2(name = "descrizione")
    var descrizione: String? = null,

    @q_2(name = "cellulare")
    var cellulare: String? = null,

    @q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @q_2(name = "cognome")
    var cognome: String? = null,

    @q_2(name = "comuneDiNascita")
    var comuneDiNascita: String? = null,

    @q_2(name = "consensiPrivacyAnagrafica")
    var consensiPrivacyAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,

    @q_2(name = "dataDiNascita")
    var dataDiNascita: String? = null,

    @q_2(name = "dataScadenzaRuolo")
    var dataScadenzaRuolo: String? = null,

    @q_2(name = "documenti")
    var documenti: List<DocumentiReferenteResponse>? = null,

    @q_2(name = "email")
    var email: String? = null,

    @q_2(name = "emailUnipol")
    var emailUnipol: String? = null,

    @q_2(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResponse? = null,

    @q_2(name = "luogoDiNascita")
    var luogoDiNascita: String? = null,

    @q_2(name = "nazioneDiNascita")
    var nazioneDiNascita: String? = null,

    @q_2(name = "nome")
    var nome: String? = null,

    @q_2(name = "pagamentoIban")
    var pagamentoIban: PagamentoIbanResponse? = null,

    @q_2(name = "provinciaDiNascita")
    var provinciaDiNascita: String? = null,

    @q_2(name = "ricontatto")
    var ricontatto: Boolean? = null,

    @q_2(name = "ruolo")
    var ruolo: String? = null,

    @q_2(name = "sesso")
    var sesso: String? = null
)
