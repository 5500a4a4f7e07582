package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Same element type as the header list, but keyed "indirizziFatturazione".
 */
class UserBillingAddressListResponse {

    @q_2(name = "indirizziFatturazione")
    var addressList: List<UserBillingAddressResponse>? = null
}
