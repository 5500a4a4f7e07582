/*
 * Server reply for one saved address, decoded by Moshi through the Json key names. The flag and
 * alias keys match those sent in UserAddressRequest, with an id and a creation date added.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserAddressResponse {

    @Json(name = "idIndirizzo")
    var idAddress: Long? = null

    @Json(name = "residenza")
    var residence: Boolean? = null

    @Json(name = "fatturazione")
    var billing: Boolean? = null

    @Json(name = "fatturazionePreferito")
    var favouriteBilling: Boolean? = null

    @Json(name = "aliasFatturazione")
    var aliasBilling: String? = null

    @Json(name = "dataCreazione")
    var creationDate: String? = null

    @Json(name = "indirizzo")
    var userAddress: UserAddress? = null
}
