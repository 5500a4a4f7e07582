package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Amount and currency arrive separately; both may be null, so check each before showing a price.
 */
data class PrezzoCarrelloResponse (
        /**Valore del prezzo*/
        @JsonName(name = "valore") val valore: Double? = null,



        @JsonName(name = "valuta") val valuta: String? = null
)
