/*
 * Result object with a numeric type and code plus a message, nested under "bdy" in
 * CustomerDetailBodyResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class OperationResultResponse {
    @Json(name = "type")
    var type:Int? = null
    @Json(name = "code")
    var code:Int?= null
    @Json(name = "message")
    var message:String? = null
}
