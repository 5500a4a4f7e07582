package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Request body for saving a user address; the key strings in q_2 must match the server's names
 * exactly.
 */
class UserAddressRequest {

    @q_2(name = "residenza")
    var residence: Boolean? = null

    @q_2(name = "fatturazione")
    var billing: Boolean? = null

    @q_2(name = "fatturazionePreferito")
    var favouriteBilling: Boolean? = null

    /**
     * Defaults to an empty string rather than null, unlike the other fields here.
     */
    @q_2(name = "aliasFatturazione")
    var aliasBilling: String = ""

    @q_2(name = "indirizzo")
    var userAddress: UserAddress? = null
}
