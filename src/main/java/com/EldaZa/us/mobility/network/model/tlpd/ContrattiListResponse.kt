package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * A missing "contratti" key leaves the list null, not empty.
 */
data class ContrattiListResponse(
    @JsonName(name = "contratti") var contratti: List<ContrattoResponse>? = null
)
