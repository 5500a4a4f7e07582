/*
 * Moshi maps a price amount and its currency; either stays null when missing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class PrezzoCarrelloResponse (
        /**Valore del prezzo*/
        @Json(name = "valore") val valore: Double? = null,



        @Json(name = "valuta") val valuta: String? = null
)
