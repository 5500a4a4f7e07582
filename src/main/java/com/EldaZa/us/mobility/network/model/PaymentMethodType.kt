package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Serialized names must match the server strings exactly.
 */
enum class PaymentMethodType {
    @JsonName(name = "CREDIT_CARD")
    CREDIT_CARD,
    /**
     * The empty JSON name maps an empty string value to UNDEFINED.
     */
    @JsonName(name = "")
    UNDEFINED
}
