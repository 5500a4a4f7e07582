/*
 * Response that carries the idIndirizzo key as addressId, which is null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class AddUserBillingAddressResponse {

    @Json(name = "idIndirizzo")
    var addressId: Long? = null
}
