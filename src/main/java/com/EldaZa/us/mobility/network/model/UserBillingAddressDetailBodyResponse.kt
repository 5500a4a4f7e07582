/*
 * Envelope that unwraps a single billing address from the bdy key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressDetailBodyResponse {

    @Json(name = "bdy")
    var body: UserBillingAddressResponse? = null
}
