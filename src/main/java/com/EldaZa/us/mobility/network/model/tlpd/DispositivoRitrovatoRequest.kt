/*
 * Request body carrying one optional idTicket, named for JSON through Moshi's @Json.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DispositivoRitrovatoRequest (
    @Json(name = "idTicket")
    var idTicket: String? = null,
)
