package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Envelope holding a single billing address under the key "bdy".
 */
class UserBillingAddressDetailBodyResponse {

    @q_2(name = "bdy")
    var body: UserBillingAddressResponse? = null
}
