package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Person details; all fields are nullable, and the agency list may itself hold null entries.
 */
data class AnagraficaDettaglioResponse(

    @q_2(name = "nome")
    var nome: String? = null,

    @q_2(name = "cognome")
    var cognome: String? = null,

    @q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @q_2(name = "dataNascita")
    var dataNascita: String? = null,

    @q_2(name = "comuneNascita")
    var comuneNascita: String? = null,

    @q_2(name = "provinciaNascita")
    var provinciaNascita: String? = null,

    @q_2(name = "sesso")
    var sesso: String? = null,

    @q_2(name = "numeroTelefono")
    var numeroTelefono: String? = null,

    @q_2(name = "mail")
    var mail: String? = null,

    @q_2(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: List<AgenziaResponse?>? = null,

    @q_2(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResidenzaResponse? = null
)
