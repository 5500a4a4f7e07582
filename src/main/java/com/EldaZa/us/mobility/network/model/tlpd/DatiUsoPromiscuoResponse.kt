/*
 * Carries secondary IBAN data decoded from JSON: the IBAN with its referent and process codes, a
 * nested mandates object and an operation string, each left null when the key is missing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DatiUsoPromiscuoResponse(
    @Json(name = "codiceReferenteIbanSecondario") var codiceReferenteIbanSecondario: String? = null,
    @Json(name = "ibanSecondario") var ibanSecondario: String? = null,
    @Json(name = "idProcessoIbanSecondario") var idProcessoIbanSecondario: String? = null,
    @Json(name = "mandati") var mandati: MandatoProfiloResponse? = null,
    @Json(name = "operazione") var operazione: String? = null
)
