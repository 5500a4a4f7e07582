/*
 * Open base class carrying an optional OperationResult, null by default.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

open class OperationResponse(
    @Json(name = "operationResult")
    var operationResult: OperationResult? = null
)
