/*
 * Payment check-in detail that repeats the coordinates and token of CheckinRefuelingDetailRequest
 * and adds pumpId.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingPaymentDetailRequest {
    @Json(name = "latitudine")
    var latitude: Double? = null

    @Json(name = "longitudine")
    var longitude: Double? = null

    @Json(name = "token")
    var token: String? = null

    @Json(name = "idErogatore")
    var pumpId: String? = null
}
