package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * All fields default to null, so a request built with defaults serializes no values. Contacts,
 * IBAN, consents and mixed-use data travel together in one request.
 */
data class ModificaContattiRequest(
    @q_2(name = "cambioNumero")
    var cambioNumero: Boolean? = null,
    @q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null,
    @q_2(name = "datiUsoPromiscuo")
    var datiUsoPromiscuo: DatiUsoPromiscuoResponse? = null,
    @q_2(name = "iban")
    var iban: String? = null,
    @q_2(name = "listaConsensiAnagrafica")
    var listaConsensiAnagrafica: List<ConsensiPrivacyAnagraficaRequest>? = null,
    @q_2(name = "mail")
    var mail: String? = null,
    @q_2(name = "numTelefono")
    var numTelefono: String? = null,
    @q_2(name = "ricontatto")
    var ricontatto: Boolean? = null
)
