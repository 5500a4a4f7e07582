/*
 * Moshi-mapped request type with an id, a name and its detail list.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SegnalazioniTipoRichiestaResponse(
    @Json(name = "dettaglioRichiesta")
    val dettaglioRichesta: List<SegnalazioniDettaglioRichiestaResponse>? = null,
    @Json(name = "idRichiesta")
    var idRichiesta: String? = null,
    @Json(name = "nomeRichiesta")
    var nomeRichiesta: String? = null
)
