/*
 * Payment method kinds, which Moshi maps from the JSON names in their annotations.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class PaymentMethodType {
    @Json(name = "CREDIT_CARD")
    CREDIT_CARD,
    @Json(name = "PAGO_PA")
    PAGO_PA,
    @Json(name = "")
    UNDEFINED
}
