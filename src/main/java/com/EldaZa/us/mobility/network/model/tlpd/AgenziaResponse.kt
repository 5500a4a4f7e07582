/*
 * Moshi model with a nested IndirizzoResidenzaResponse and codice and descrizione strings, all
 * mutable and nullable with null defaults.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AgenziaResponse(
    @Json(name = "indirizzo")
    var indirizzo: IndirizzoResidenzaResponse? = null,
    @Json(name = "codice")
    var codice: String? = null,
    @Json(name = "descrizione")
    var descrizione: String? = null
)
