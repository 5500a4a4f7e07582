/*
 * Decodes only the wire string "OK"; Moshi's default enum adapter rejects any other value.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class PaymentTransactionStatus {
    @Json(name = "OK") OK
}
