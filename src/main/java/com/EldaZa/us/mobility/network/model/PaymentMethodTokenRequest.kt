package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Null is kept when the flag is not set, so callers must handle null separately from false.
 */
class PaymentMethodTokenRequest (
    @JsonName(name = "metodiPagamentoPreferito")
    var favouriteMethod: Boolean? = null
)
