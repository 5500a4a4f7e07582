/*
 * Amount and currency both decode as Strings, so the amount must be parsed before any arithmetic.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingUnitPrice {

    @Json(name = "importo")
    var amount: String? = null

    @Json(name = "valuta")
    var currency: String? = null
}
