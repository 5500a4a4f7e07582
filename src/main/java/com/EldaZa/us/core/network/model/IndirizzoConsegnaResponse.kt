/*
 * Holds a delivery address read from JSON. Every property is a mutable nullable var that starts at
 * null, so any key missing from the payload stays null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class IndirizzoConsegnaResponse {
    @Json(name = "citta")
    var citta: String? = null

    @Json(name = "codicePostale")
    var codicePostale: String? = null

    @Json(name = "inCaricoA")
    var inCaricoA: String? = null

    @Json(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @Json(name = "paese")
    var paese: String? = null

    @Json(name = "provincia")
    var provincia: String? = null
}
