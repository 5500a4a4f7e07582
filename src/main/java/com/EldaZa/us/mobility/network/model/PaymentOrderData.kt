/*
 * One name–value pair of nullable strings.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentOrderData {
    @Json(name = "nome")
    var name: String? = null

    @Json(name = "valore")
    var value: String? = null
}
