/*
 * Holds esitoMandato as a plain nullable string, and Moshi leaves it null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class MandatoEsitoResponse(
        @Json(name = "esitoMandato")
        var esitoMandato: String? = null
)
