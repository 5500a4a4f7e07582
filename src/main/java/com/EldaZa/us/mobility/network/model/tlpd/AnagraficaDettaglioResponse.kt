/*
 * Maps one JSON object onto nullable string properties through Moshi's @Json names, plus a list of
 * AgenziaResponse and one nested IndirizzoResidenzaResponse.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is a var that defaults to null, so a no-argument instance is all null.
 * agenziaDiRiferimento may be null, and so may each of its elements, so callers must check both.
 */
data class AnagraficaDettaglioResponse(

    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "cognome")
    var cognome: String? = null,

    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @Json(name = "dataNascita")
    var dataNascita: String? = null,

    @Json(name = "comuneNascita")
    var comuneNascita: String? = null,

    @Json(name = "provinciaNascita")
    var provinciaNascita: String? = null,

    @Json(name = "sesso")
    var sesso: String? = null,

    @Json(name = "numeroTelefono")
    var numeroTelefono: String? = null,

    @Json(name = "mail")
    var mail: String? = null,

    @Json(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: List<AgenziaResponse?>? = null,

    @Json(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResidenzaResponse? = null
)
