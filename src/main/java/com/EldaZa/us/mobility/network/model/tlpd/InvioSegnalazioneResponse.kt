/*
 * Holds the numTicket string that Moshi maps from JSON, and it stays null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class InvioSegnalazioneResponse(
        @Json(name = "numTicket")
        var numTicket: String? = null
)
