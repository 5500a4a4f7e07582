/*
 * Envelope whose bdy key holds the billing-address list header.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressListBodyResponse {

    @Json(name = "bdy")
    var body: UserBillingAddressListHeaderResponse? = null
}
