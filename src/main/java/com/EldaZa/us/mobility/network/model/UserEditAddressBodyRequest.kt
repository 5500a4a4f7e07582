/*
 * Address fields sent when editing a saved address identified by idIndirizzo. The property names
 * repeat the JSON keys.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserEditAddressBodyRequest {

    @Json(name = "idIndirizzo")
    var idIndirizzo: Long? = null

    @Json(name = "indirizzo")
    var indirizzo: String? = null

    @Json(name = "comune")
    var comune: String? = null

    @Json(name = "provincia")
    var provincia: String? = null

    /**
     * cap is sent as a JSON number here, while UserBillingAddressDetail holds it as text.
     */
    @Json(name = "cap")
    var cap: Long? = null

    @Json(name = "nazione")
    var nazione: String? = null
}
