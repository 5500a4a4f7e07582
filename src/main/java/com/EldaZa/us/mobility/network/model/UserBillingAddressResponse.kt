package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * One billing address as returned by the server.
 */
class UserBillingAddressResponse {

    /**
     * Defaults to 0 rather than null, so a missing id cannot be told apart from id 0.
     */
    @q_2(name = "idIndirizzo")
    var addressId: Long = 0

    @q_2(name = "alias")
    var alias: String? = null

    /**
     * Int, like the request's favourite field, so the same values can be copied across.
     */
    @q_2(name = "preferito")
    var favourite: Int = 0

    @q_2(name = "dataCreazione")
    var creationDate: String? = null

    @q_2(name = "ragioneSociale")
    var businessName: String? = null

    @q_2(name = "cfFatturazione")
    var taxCode: String? = null

    @q_2(name = "pivaFatturazione")
    var vatCode: String? = null

    /**
     * Same key as the request's pec field, under a different property name.
     */
    @q_2(name = "indirizzoMailPec")
    var mailPec: String? = null

    @q_2(name = "codiceDestinatario")
    var destinataryCode: String? = null

    @q_2(name = "indirizzo")
    var userAddressDetail: UserBillingAddressDetail? = null
}
