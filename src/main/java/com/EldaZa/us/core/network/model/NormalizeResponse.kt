/*
 * Moshi-mapped reply holding an outcome, alternative Indirizzo entries, one Indirizzo and a
 * Localita, all nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class NormalizeResponse(
    @Json(name = "esito")
    val esito: Esito?,
    @Json(name = "indirizziAlternativi")
    val indirizziAlternativi: List<Indirizzo>?,
    @Json(name = "indirizzo")
    val indirizzo: Indirizzo?,
    @Json(name = "localita")
    val localita: Localita?
)
