package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Every field is nullable with a null default, so an instance can be built empty and filled field
 * by field.
 */
data class ApicConfigRequest(
    @JsonName(name = "algId")
    var algId: Int? = null,
    @JsonName(name = "hash")
    var hash: String? = null,
    @JsonName(name = "timestamp")
    var timestamp: String? = null
)
