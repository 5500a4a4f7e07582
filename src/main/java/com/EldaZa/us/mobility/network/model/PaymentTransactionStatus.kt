package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Only "OK" maps to a constant here; any other status string has no matching value.
 */
enum class PaymentTransactionStatus {
    @JsonName(name = "OK") OK
}
