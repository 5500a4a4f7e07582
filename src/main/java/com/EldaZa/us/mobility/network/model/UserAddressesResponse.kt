package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Wraps the list under the key "indirizzi"; the property is named licenses.
 */
class UserAddressesResponse {

    /**
     * Null when the key is absent, which is not the same as an empty list.
     */
    @q_2(name = "indirizzi")
    var licenses: List<UserAddressResponse>? = null
}
