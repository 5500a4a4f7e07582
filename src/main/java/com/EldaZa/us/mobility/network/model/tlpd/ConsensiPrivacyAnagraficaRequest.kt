/*
 * Request body pairing an integer idConsenso with a Boolean valore, written by Moshi.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ConsensiPrivacyAnagraficaRequest(
    @Json(name = "idConsenso") var idConsenso: Int? = null,
    @Json(name = "valore") var valore: Boolean? = null
)
