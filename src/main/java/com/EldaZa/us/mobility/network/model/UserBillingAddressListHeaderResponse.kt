package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The list sits under the key "indirizzi"; it is null when that key is absent.
 */
class UserBillingAddressListHeaderResponse {

    @q_2(name = "indirizzi")
    var indirizzi: List<UserBillingAddressResponse>? = null
}
