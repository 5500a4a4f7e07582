/*
 * Customer reply wrapper in which the result sits under "bdy" next to the customer info; both are
 * nullable.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CustomerDetailBodyResponse {
    @Json(name = "bdy")
    var body: OperationResultResponse? = null

    @Json(name = "customerInfo")
    var customerInfo: CustomerInfoResponse? = null
}
