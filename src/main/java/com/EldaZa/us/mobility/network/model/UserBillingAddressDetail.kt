/*
 * Plain address block nested under indirizzo in billing-address requests and responses. Every
 * field is nullable.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressDetail {

    @Json(name = "idIndirizzo")
    var addressId: Long? = null

    @Json(name = "indirizzo")
    var address: String? = null

    @Json(name = "comune")
    var city: String? = null

    @Json(name = "provincia")
    var province: String? = null

    /**
     * The cap value is read and sent as text here.
     */
    @Json(name = "cap")
    var postalCode: String? = null

    @Json(name = "nazione")
    var state: String? = null
}
