package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Single debit wrapped under the wire key "debito".
 */
class DebitDetailResponse {
    @JsonName("debito")
    var debit: DebitDataResponse? = null
}
