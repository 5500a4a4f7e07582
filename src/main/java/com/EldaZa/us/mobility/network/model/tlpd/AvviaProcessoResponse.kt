/*
 * Carries two nullable strings, idProcesso and ultimoAggiornamento, that Moshi reads from a JSON
 * response.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AvviaProcessoResponse(

    @Json(name = "idProcesso")
    var idProcesso: String? = null,

    @Json(name = "ultimoAggiornamento")
    var ultimoAggiornamento: String? = null
)
