package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

/**
 * The Json names must match the JSON keys exactly, since renaming a property alone changes nothing.
 */
class DettaglioMovimentiVoucherResponse() {

    @Json(name = "chiaveCorrispondenza")
    var chiaveCorrispondenza: String? = null

    @Json(name = "chiaveRisposta")
    var chiaveRisposta: String? = null

    @Json(name = "codiceId")
    var codiceId: String? = null

    @Json(name = "codiceMovimento")
    var codiceMovimento: String? = null
}
