/*
 * Holds a property address read from JSON. Each field starts at null and stays null if its key is
 * absent, and the Json annotations fix the wire names.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class IndirizzoImmobileResponse {
    @Json(name = "citta")
    var citta: String? = null

    @Json(name = "codicePostale")
    var codicePostale: String? = null

    @Json(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @Json(name = "paese")
    var paese: String? = null

    @Json(name = "provincia")
    var provincia: String? = null
}
