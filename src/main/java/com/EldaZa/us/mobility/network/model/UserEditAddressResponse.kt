/*
 * Edit result that pairs the address id with its AddressResponse under indirizzo.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserEditAddressResponse {

    @Json(name = "idIndirizzo")
    var idIndirizzo: Long? = null

    @Json(name = "indirizzo")
    var indirizzo: AddressResponse? = null
}
