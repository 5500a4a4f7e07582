package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Request body carrying the order part; the default empty string is serialized as is when no
 * payment method is set.
 */
class ParkingAccessOrderDetailRequest {
    @q_2(name = "idMetodoPagamento")
    var paymentMethodId: String = ""
}
