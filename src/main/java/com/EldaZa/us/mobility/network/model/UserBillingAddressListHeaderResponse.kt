/*
 * Holds the billing addresses listed under the indirizzi key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressListHeaderResponse {

    @Json(name = "indirizzi")
    var indirizzi: List<UserBillingAddressResponse>? = null
}
