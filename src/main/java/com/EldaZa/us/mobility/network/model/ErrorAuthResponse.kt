/*
 * Error body with a code and a message; it is declared open, so other models may extend it.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

open class ErrorAuthResponse {
    @Json(name = "errorCode")
    var errorCode:String? = null

    @Json(name = "errorMessage")
    var errorMessage:String? = null

}
