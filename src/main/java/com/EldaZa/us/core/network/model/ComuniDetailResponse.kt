package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Both fields default to null, so an entry may arrive without a name or a cap.
 */
data class ComuniDetailResponse(
    @JsonName(name = "nome")
    var nome: String? = null,

    @JsonName(name = "cap")
    var cap: String? = null
)
