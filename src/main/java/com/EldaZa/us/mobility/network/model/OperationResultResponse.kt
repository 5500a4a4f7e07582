package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Generic result with numeric type and code plus a message.
 */
class OperationResultResponse {
    @JsonName("type")
    var type:Int? = null
    @JsonName("code")
    var code:Int?= null
    @JsonName("message")
    var message:String? = null
}
