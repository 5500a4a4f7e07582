/*
 * Billing addresses delivered under indirizziFatturazione rather than inside a bdy envelope.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressListResponse {

    @Json(name = "indirizziFatturazione")
    var addressList: List<UserBillingAddressResponse>? = null
}
