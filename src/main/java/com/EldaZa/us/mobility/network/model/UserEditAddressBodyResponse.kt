package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Envelope holding the edit result under the key "bdy".
 */
class UserEditAddressBodyResponse {

    @q_2(name = "bdy")
    var body: UserEditAddressResponse? = null
}
