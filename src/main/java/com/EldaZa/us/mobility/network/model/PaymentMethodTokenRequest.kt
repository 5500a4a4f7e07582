/*
 * Request body that carries a single nullable favourite-method flag.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentMethodTokenRequest (
    @Json(name = "metodiPagamentoPreferito")
    var favouriteMethod: Boolean? = null
)
