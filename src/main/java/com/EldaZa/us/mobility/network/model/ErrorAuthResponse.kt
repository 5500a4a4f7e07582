package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Open class, so other response types can inherit these error fields.
 */
open class ErrorAuthResponse {
    @JsonName("errorCode")
    var errorCode:String? = null

    @JsonName("errorMessage")
    var errorMessage:String? = null

}
