/*
 * Moshi-mapped request object with id and name, plus two string lists; any key absent from the
 * JSON stays null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SegnalazioniOggettoRichiestaResponse(
    @Json(name = "idOggetto")
    var idOggetto: String? = null,
    @Json(name = "nomeOggetto")
    var nomeOggetto: String? = null,
    @Json(name = "specificheRichiesta")
    var specificheRichiesta: List<String>? = null,
    @Json(name = "tipologiaPosizioneIva")
    var tipologiaPosizioneIva: List<String>? = null
)
