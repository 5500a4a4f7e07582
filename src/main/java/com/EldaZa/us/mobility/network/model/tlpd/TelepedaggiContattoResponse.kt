/*
 * Moshi-mapped contact data: a phone number and a list of AgenziaResponse entries.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TelepedaggiContattoResponse(
    @Json(name = "numeroTelefono") var numeroTelefono: String? = null,
    @Json(name = "agenziaDiRiferimento") var agenziaDiRiferimento: List<AgenziaResponse>? = null
)
