/*
 * Holds one contract summary decoded by Moshi. Every field is nullable with a null default, so
 * absent JSON keys stay null and a no-argument instance is valid.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ContrattoResponse(
    @Json(name = "codiceContratto") var codiceContratto: String? = null,
    @Json(name = "listaTarghe")  var listaTarghe: List<String>? = null,
    @Json(name = "titoloOfferta")  var titoloOfferta: String? = null,
    @Json(name = "totaleServiziAggiuntivi")  var totaleServiziAggiuntivi: String? = null,
    @Json(name = "intestatario")  var intestatario: String? = null,
    @Json(name = "spese")  var spese: String? = null,
)
