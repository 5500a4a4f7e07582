/*
 * Root of the parameter tree: request types, each nesting details, then objects.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SegnalazioniParametriResponse(
    @Json(name = "tipoRichiesta")
    var tipoRichiesta: List<SegnalazioniTipoRichiestaResponse>? = null
)
