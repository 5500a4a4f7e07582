package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Request body for creating or updating a billing address.
 */
class UserBillingAddressRequest {

    @q_2(name = "alias")
    var alias: String? = null

    @q_2(name = "ragioneSociale")
    var businessName: String? = null

    @q_2(name = "cfFatturazione")
    var taxCode: String? = null

    @q_2(name = "pivaFatturazione")
    var vatCode: String? = null

    @q_2(name = "indirizzoMailPec")
    var pec: String? = null

    @q_2(name = "codiceDestinatario")
    var recipientCode: String? = null

    /**
     * Sent as an Int rather than a Boolean, so unset means 0, not null.
     */
    @q_2(name = "preferito")
    var favourite: Int = 0

    /**
     * Nested address; its addressId may be null when a new address is being created.
     */
    @q_2(name = "indirizzo")
    var userAddress: UserBillingAddressDetail? = null
}
