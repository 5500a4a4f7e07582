/*
 * Customer data decoded from the customerInfo object of CustomerDetailBodyResponse; every field is
 * nullable.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CustomerInfoResponse {
    @Json(name = "classification")
    var classification:String? = null

    @Json(name = "surname")
    var surname:String? = null

    @Json(name = "name")
    var name:String? = null

    @Json(name = "ragioneSociale")
    var ragioneSociale:String? = null

    /**
     * Decoded as a Long, not an Int.
     */
    @Json(name = "partyId")
    var partyId:Long? = null
}
