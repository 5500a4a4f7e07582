/*
 * Only "OK" and "DELETED" decode; Moshi's default enum adapter fails on any other string.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class ReceiptRequestStatus {
    @Json(name = "OK") OK,
    @Json(name = "DELETED") DELETED
}
