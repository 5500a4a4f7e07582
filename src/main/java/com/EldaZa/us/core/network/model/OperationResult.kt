/*
 * Result details that extend OperationResponse, so each result also inherits its own
 * operationResult property.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

open class OperationResult : OperationResponse() {

    @Json(name = "message")
    var message: String? = null

    @Json(name = "messages")
    var messages: List<String>? = null

    @Json(name = "code")
    var code: String? = null

    var type = 0
}
