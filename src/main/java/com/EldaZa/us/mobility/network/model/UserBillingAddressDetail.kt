package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Flat address fields shared by billing requests and billing responses.
 */
class UserBillingAddressDetail {

    @q_2(name = "idIndirizzo")
    var addressId: Long? = null

    @q_2(name = "indirizzo")
    var address: String? = null

    @q_2(name = "comune")
    var city: String? = null

    @q_2(name = "provincia")
    var province: String? = null

    /**
     * Postal code is a String here, but a Long in UserEditAddressBodyRequest.
     */
    @q_2(name = "cap")
    var postalCode: String? = null

    @q_2(name = "nazione")
    var state: String? = null
}
