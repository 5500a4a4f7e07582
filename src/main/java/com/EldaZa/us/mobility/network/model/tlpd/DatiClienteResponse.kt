package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Response model whose properties map one-to-one to the JSON keys given in each JsonName
 * annotation. Every field is nullable and defaults to null, so a key missing from the payload
 * leaves its property null rather than failing. Dates and codes are kept as raw strings, never
 * parsed here, and a Boolean flag read as null means the value was absent.
 */
data class DatiClienteResponse(
    @JsonName(name = "stepVerificato")
    var stepVerificato: Boolean? = null,

    @JsonName(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,

    @JsonName(name = "nome")
    var nome: String? = null,

    @JsonName(name = "cognome")
    var cognome: String? = null,

    @JsonName(name = "sesso")
    var sesso: String? = null,

    @JsonName(name = "cellulare")
    var cellulare: String? = null,

    @JsonName(name = "dataDiNascita")
    var dataDiNascita: String? = null,

    @JsonName(name = "email")
    var email: String? = null,

    @JsonName(name = "luogoDiNascita")
    var luogoDiNascita: String? = null,

    @JsonName(name = "provinciaDiNascita")
    var provinciaDiNascita: String? = null,

    @JsonName(name = "consensoRicontatto")
    var consensoRicontatto: Boolean? = null,

    @JsonName(name = "esitoVerificaCell")
    var esitoVerificaCell: String? = null,

    @JsonName(name = "dataVerificaCell")
    var dataVerificaCell: String? = null,

    @JsonName(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @JsonName(name = "codiceFiscaleCorretto")
    var codiceFiscaleCorretto: String? = null,

    @JsonName(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResidenzaResponse? = null,

    @JsonName(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaResponse? = null,
)
