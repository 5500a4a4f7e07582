/*
 * Moshi-mapped request detail holding an id, a name and the nested list of request objects under
 * it.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SegnalazioniDettaglioRichiestaResponse(
    @Json(name = "idDettaglio")
    var idDettaglio: String? = null,
    @Json(name = "nomeDettaglio")
    var nomeDettaglio: String? = null,
    @Json(name = "oggettoRichiesta")
    var oggettoRichiesta: List<SegnalazioniOggettoRichiestaResponse>? = null
)
