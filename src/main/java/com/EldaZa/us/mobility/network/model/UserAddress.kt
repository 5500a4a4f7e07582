/*
 * A user's address: idAddress, address and postalCode are typed Long, while city, province and
 * state are Strings, and all are null when absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserAddress {
    @Json(name = "idIndirizzo")
    var idAddress: Long? = null
    @Json(name = "indirizzo")
    var address: Long? = null
    @Json(name = "comune")
    var city: String? = null
    @Json(name = "provincia")
    var province: String? = null
    @Json(name = "cap")
    var postalCode: Long? = null
    @Json(name = "nazione")
    var state: String? = null
}
