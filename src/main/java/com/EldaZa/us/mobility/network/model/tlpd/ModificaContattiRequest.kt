/*
 * Request body that Moshi turns into JSON for a contact change: fiscal code, IBAN, mail, phone,
 * consent list, nested usage data and two boolean flags.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a caller sets only what it sends; whether null fields reach the
 * JSON depends on the Moshi setup.
 */
data class ModificaContattiRequest(
    @Json(name = "cambioNumero")
    var cambioNumero: Boolean? = null,
    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,
    @Json(name = "datiUsoPromiscuo")
    var datiUsoPromiscuo: DatiUsoPromiscuoResponse? = null,
    @Json(name = "iban")
    var iban: String? = null,
    @Json(name = "listaConsensiAnagrafica")
    var listaConsensiAnagrafica: List<ConsensiPrivacyAnagraficaRequest>? = null,
    @Json(name = "mail")
    var mail: String? = null,
    @Json(name = "numTelefono")
    var numTelefono: String? = null,
    @Json(name = "ricontatto")
    var ricontatto: Boolean? = null
)
