package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Response for one user address, with a server-assigned id and creation date.
 */
class UserAddressResponse {

    @q_2(name = "idIndirizzo")
    var idAddress: Long? = null

    @q_2(name = "residenza")
    var residence: Boolean? = null

    @q_2(name = "fatturazione")
    var billing: Boolean? = null

    @q_2(name = "fatturazionePreferito")
    var favouriteBilling: Boolean? = null

    /**
     * Nullable here, while the request sends an empty string by default.
     */
    @q_2(name = "aliasFatturazione")
    var aliasBilling: String? = null

    /**
     * Kept as a raw string and never parsed in these classes.
     */
    @q_2(name = "dataCreazione")
    var creationDate: String? = null

    @q_2(name = "indirizzo")
    var userAddress: UserAddress? = null
}
