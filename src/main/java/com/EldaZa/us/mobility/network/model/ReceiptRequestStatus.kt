package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * A status outside OK and DELETED has no matching constant.
 */
enum class ReceiptRequestStatus {
    @JsonName(name = "OK") OK,
    @JsonName(name = "DELETED") DELETED
}
