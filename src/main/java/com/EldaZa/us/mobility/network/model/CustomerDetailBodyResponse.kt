package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Operation result arrives under the short wire key "bdy", next to customer info.
 */
class CustomerDetailBodyResponse {
    @JsonName("bdy")
    var body: OperationResultResponse? = null

    @JsonName("customerInfo")
    var customerInfo: CustomerInfoResponse? = null
}
