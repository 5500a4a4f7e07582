/*
 * Pairs a nullable Boolean, cfVerificato, with an optional nested AnagraficaDettaglioResponse,
 * both read from JSON by Moshi.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AnagraficaResponse(

    @Json(name = "cfVerificato")
    var cfVerificato: Boolean? = null,

    @Json(name = "anagraficaDettaglio")
    var anagraficaDettaglio: AnagraficaDettaglioResponse? = null
)
