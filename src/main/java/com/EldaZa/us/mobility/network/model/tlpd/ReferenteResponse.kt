package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so a response missing any key still constructs;
 * callers must null-check each field, including the nested responses and lists, before use. The
 * Json names fix the wire keys, so properties can be renamed freely but annotation names cannot.
 * Dates such as dataDiNascita and dataScadenzaRuolo stay strings here, so any date parsing happens
 * outside this class.
 */
data class ReferenteResponse (
    @Json(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,

    @Json(name = "descrizione")
    var descrizione: String? = null,

    @Json(name = "cellulare")
    var cellulare: String? = null,

    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @Json(name = "cognome")
    var cognome: String? = null,

    @Json(name = "comuneDiNascita")
    var comuneDiNascita: String? = null,

    @Json(name = "consensiPrivacyAnagrafica")
    var consensiPrivacyAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,

    @Json(name = "dataDiNascita")
    var dataDiNascita: String? = null,

    @Json(name = "dataScadenzaRuolo")
    var dataScadenzaRuolo: String? = null,

    @Json(name = "documenti")
    var documenti: List<DocumentiReferenteResponse>? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "emailUnipol")
    var emailUnipol: String? = null,

    @Json(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResponse? = null,

    @Json(name = "luogoDiNascita")
    var luogoDiNascita: String? = null,

    @Json(name = "nazioneDiNascita")
    var nazioneDiNascita: String? = null,

    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "pagamentoIban")
    var pagamentoIban: PagamentoIbanResponse? = null,

    @Json(name = "provinciaDiNascita")
    var provinciaDiNascita: String? = null,

    @Json(name = "ricontatto")
    var ricontatto: Boolean? = null,

    @Json(name = "ruolo")
    var ruolo: String? = null,

    @Json(name = "sesso")
    var sesso: String? = null
)
