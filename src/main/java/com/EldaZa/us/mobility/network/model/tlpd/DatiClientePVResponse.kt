package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

data class DatiClientePVResponse(
    @JsonName(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,

    @JsonName(name = "cellulare")
    var cellulare: String? = null,

    @JsonName(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    @JsonName(name = "cognome")
    var cognome: String? = null,

    @JsonName(name = "consensiPrivacyAnagrafica")
    var consensiPrivacyAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,

    @JsonName(name = "dataDiNascita")
    var dataDiNascita: String? = null,

    @JsonName(name = "email")
    var email: String? = null,

    @JsonName(name = "emailUnipol")
    var emailUnipol: String? = null,

    @JsonName(name = "indirizzoResidenza")
    var indirizzoResidenza: IndirizzoResponse? = null,

    @JsonName(name = "luogoDiNascita")
    var luogoDiNascita: String? = null,

    @JsonName(name = "nome")
    var nome: String? = null,

    @JsonName(name = "pagamentoIban")
    var pagamentoIban: PagamentoIbanResponse? = null,

    @JsonName(name = "sesso")
    var sesso: String? = null
)
