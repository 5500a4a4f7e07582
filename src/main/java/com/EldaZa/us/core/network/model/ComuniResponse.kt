package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * A null list and an empty list can both reach callers and need separate handling.
 */
data class ComuniResponse(
    @JsonName(name = "comuni")
    var comuni: List<ComuniDetailResponse>? = null,

    )
