package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * applicationCode is numeric here, while ErrorAuthResponse carries a string errorCode.
 */
class ErrorResponse {
    @JsonName("trackingCode")
    var trackingCode: String? = null

    @JsonName("message")
    var message: String? = null

    @JsonName("applicationCode")
    var applicationCode: Int? = null
}
