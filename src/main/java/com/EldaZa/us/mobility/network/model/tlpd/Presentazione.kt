/*
 * Moshi maps the JSON keys testo and testoFlagLettura here; absent keys stay null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class Presentazione(
        @Json(name = "testo") var testo: String? = null,
        @Json(name = "testoFlagLettura") var testoFlagLettura: String? = null
)
