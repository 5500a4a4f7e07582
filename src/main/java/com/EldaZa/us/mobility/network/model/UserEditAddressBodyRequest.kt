package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Address body for an edit; the keys match UserBillingAddressDetail, but the Kotlin types differ.
 */
class UserEditAddressBodyRequest {

    @q_2(name = "idIndirizzo")
    var idIndirizzo: Long? = null

    @q_2(name = "indirizzo")
    var indirizzo: String? = null

    @q_2(name = "comune")
    var comune: String? = null

    @q_2(name = "provincia")
    var provincia: String? = null

    /**
     * A Long drops leading zeros, so "00100" would be sent as 100.
     */
    @q_2(name = "cap")
    var cap: Long? = null

    @q_2(name = "nazione")
    var nazione: String? = null
}
