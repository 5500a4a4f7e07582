package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * All fields default to null, so a response without the secondary IBAN block still parses.
 * "mandati" holds one object despite its plural name.
 */
data class DatiUsoPromiscuoResponse(
    @JsonName(name = "codiceReferenteIbanSecondario") var codiceReferenteIbanSecondario: String? = null,
    @JsonName(name = "ibanSecondario") var ibanSecondario: String? = null,
    @JsonName(name = "idProcessoIbanSecondario") var idProcessoIbanSecondario: String? = null,
    @JsonName(name = "mandati") var mandati: MandatoProfiloResponse? = null,
    @JsonName(name = "operazione") var operazione: String? = null
)
