/*
 * Body for sending a billing address with its invoicing identifiers and a nested
 * UserBillingAddressDetail. Its keys match those of UserBillingAddressResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressRequest {

    @Json(name = "alias")
    var alias: String? = null

    @Json(name = "ragioneSociale")
    var businessName: String? = null

    @Json(name = "cfFatturazione")
    var taxCode: String? = null

    @Json(name = "pivaFatturazione")
    var vatCode: String? = null

    @Json(name = "indirizzoMailPec")
    var pec: String? = null

    @Json(name = "codiceDestinatario")
    var recipientCode: String? = null

    /**
     * The favourite flag travels as a number, 0 unless set, not as a Boolean.
     */
    @Json(name = "preferito")
    var favourite: Int = 0

    @Json(name = "indirizzo")
    var userAddress: UserBillingAddressDetail? = null
}
