/*
 * Maps a small JSON record of four nullable String fields through Moshi, and any absent key stays
 * null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DocumentiReferenteResponse(
    @Json(name = "dati") var dati: String? = null,
    @Json(name = "nome") var nome: String? = null,
    @Json(name = "oggetto") var oggetto: String? = null,
    @Json(name = "tipologia") var tipologia: String? = null,
)
