/*
 * Moshi model with codice and descrizione strings and a nested IndirizzoResponse, each nullable
 * with a null default.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AgenziaDiRiferimentoResponse(
    @Json(name = "codice")
    var codice: String? = null,
    @Json(name = "descrizione")
    var descrizione: String? = null,
    @Json(name = "indirizzo")
    var indirizzo: IndirizzoResponse? = null
)
