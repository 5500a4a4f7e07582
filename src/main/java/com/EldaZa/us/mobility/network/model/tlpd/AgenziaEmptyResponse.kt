/*
 * Moshi wrapper for the agenzieRadicamento list, which may itself be null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AgenziaEmptyResponse(
    @Json(name = "agenzieRadicamento")
    var agenzieRadicamento: List<AgenzieRadicamento>? = null
)
