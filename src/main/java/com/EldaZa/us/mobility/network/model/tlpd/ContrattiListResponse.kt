/*
 * Wraps the contratti JSON array; a missing key leaves the list null rather than empty.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ContrattiListResponse(
    @Json(name = "contratti") var contratti: List<ContrattoResponse>? = null
)
