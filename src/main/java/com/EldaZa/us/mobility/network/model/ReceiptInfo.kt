/*
 * One receipt line, with the amount as a Long and the date kept as an unparsed String.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ReceiptInfo {
    @Json(name = "data")
    var date: String? = null
    @Json(name = "descrizione")
    var description: String? = null
    @Json(name = "importo")
    var amount: Long? = null
}
