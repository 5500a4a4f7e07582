package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * A missing agenzieRadicamento key leaves the list null, not empty.
 */
data class AgenziaEmptyResponse(
    @JsonName(name = "agenzieRadicamento")
    var agenzieRadicamento: List<AgenzieRadicamento>? = null
)
