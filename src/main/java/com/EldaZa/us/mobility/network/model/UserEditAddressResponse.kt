package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The id is kept apart from the nested AddressResponse.
 */
class UserEditAddressResponse {

    @q_2(name = "idIndirizzo")
    var idIndirizzo: Long? = null

    @q_2(name = "indirizzo")
    var indirizzo: AddressResponse? = null
}
