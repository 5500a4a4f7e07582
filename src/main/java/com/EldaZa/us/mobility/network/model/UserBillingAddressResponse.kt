/*
 * Server view of one billing address, used by both list wrappers and by the bdy detail envelope.
 * It mirrors UserBillingAddressRequest and adds an id and a creation date.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserBillingAddressResponse {

    /**
     * A non-null Long starting at 0, unlike the nullable ids in the other models.
     */
    @Json(name = "idIndirizzo")
    var addressId: Long = 0

    @Json(name = "alias")
    var alias: String? = null

    @Json(name = "preferito")
    var favourite: Int = 0

    @Json(name = "dataCreazione")
    var creationDate: String? = null

    @Json(name = "ragioneSociale")
    var businessName: String? = null

    @Json(name = "cfFatturazione")
    var taxCode: String? = null

    @Json(name = "pivaFatturazione")
    var vatCode: String? = null

    @Json(name = "indirizzoMailPec")
    var mailPec: String? = null

    @Json(name = "codiceDestinatario")
    var destinataryCode: String? = null

    @Json(name = "indirizzo")
    var userAddressDetail: UserBillingAddressDetail? = null
}
