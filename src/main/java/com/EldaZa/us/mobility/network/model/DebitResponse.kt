package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * List of debits under "debiti"; it may be null when the key is absent.
 */
class DebitResponse {
    @JsonName("debiti")
    var debits: List<DebitDataResponse>? = null
}
