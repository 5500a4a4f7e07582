package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Envelope holding the billing address list wrapper under the key "bdy".
 */
class UserBillingAddressListBodyResponse {

    @q_2(name = "bdy")
    var body: UserBillingAddressListHeaderResponse? = null
}
