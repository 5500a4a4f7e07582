package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

/**
 * Request body for saving a user address; the key strings in Json must match the server's names
 * exactly.
 */
class UserAddressRequest {

    @Json(name = "residenza")
    var residence: Boolean? = null

    @Json(name = "fatturazione")
    var billing: Boolean? = null

    @Json(name = "fatturazionePreferito")
    var favouriteBilling: Boolean? = null

    /**
     * Defaults to an empty string rather than null, unlike the other fields here.
     */
    @Json(name = "aliasFatturazione")
    var aliasBilling: String = ""

    @Json(name = "indirizzo")
    var userAddress: UserAddress? = null
}
