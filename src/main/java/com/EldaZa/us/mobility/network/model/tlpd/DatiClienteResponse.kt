package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Response model whose properties map one-to-one to the JSON keys given in each Json
 * annotation. Every field is nullable and defaults to null, so a key missing from the payload
 * leaves its property null rather than failing. Dates and codes are kept as raw strings, never
 * parsed here, and a Boolean flag read as null means the value was absent.
 */
data class DatiClienteResponse(
    @Json(name = "stepVerificato")
    var stepVerificato: Boolean? = null,

    @Json(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,

    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "cognome")
    var cognome: String? = null,

    @Json(name = "sesso")
    var sesso: String? = null,

    @Json(name = "cellulare")
    var cellulare: String? = null,

    @Json(name = "dataDiNascita")
    var dataDiNascita: String? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "luogoDiNascita")
    var luogoDiNascita: String? = null,

    @Json(name = "provinciaDiNascita")
    var provinciaDiNascita: String? = null,

    @Json(name = "consensoRicontatto")
    var consensoRicontatto: Boolean? = null,

    @Json(name = "esitoVerificaCell")
    var esitoVerificaCell: String? = null,

    @Json(name = "dataVerificaCell")
    var dataVerificaCell: String? = null,

    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @Json(name = "codiceFiscaleCorretto")
    var codiceFiscaleCorretto: String? = null,

    @Json(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResidenzaResponse? = null,

    @Json(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaResponse? = null,
)
