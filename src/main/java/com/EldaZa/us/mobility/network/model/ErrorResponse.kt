/*
 * Error body with a tracking code and a message; applicationCode is numeric, unlike the string
 * codes in ErrorAuthResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ErrorResponse {
    @Json(name = "trackingCode")
    var trackingCode: String? = null

    @Json(name = "message")
    var message: String? = null

    @Json(name = "applicationCode")
    var applicationCode: Int? = null
}
