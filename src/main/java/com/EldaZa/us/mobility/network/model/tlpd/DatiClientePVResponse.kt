/*
 * Holds one JSON object as parsed by Moshi: each property is filled from the key named in its
 * @Json annotation, with nested objects and the list mapped to other response types.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is a nullable var that defaults to null. A key that is missing or null in the
 * JSON therefore leaves its field null, so callers must null-check each one.
 */
data class DatiClientePVResponse(
    @Json(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,

    @Json(name = "cellulare")
    var cellulare: String? = null,

    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @Json(name = "cognome")
    var cognome: String? = null,

    @Json(name = "consensiPrivacyAnagrafica")
    var consensiPrivacyAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,

    @Json(name = "dataDiNascita")
    var dataDiNascita: String? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "emailUnipol")
    var emailUnipol: String? = null,

    @Json(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResponse? = null,

    @Json(name = "luogoDiNascita")
    var luogoDiNascita: String? = null,

    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "pagamentoIban")
    var pagamentoIban: PagamentoIbanResponse? = null,

    @Json(name = "sesso")
    var sesso: String? = null
)
