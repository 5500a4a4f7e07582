/*
 * Order part of the closing request, which sends only an amount under the key importo; if left
 * null, Moshi omits it by default.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesClosingParkingOrderRequest {

    @Json(name = "importo")
    var totalAmount: Int? = null
}
