/*
 * Holds an installation address read from JSON. It matches the other address responses but also
 * carries interno, piano and scala, and every field is a nullable var starting at null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class IndirizzoInstallazioneResponse {
    @Json(name = "citta")
    var citta: String? = null

    @Json(name = "codicePostale")
    var codicePostale: String? = null

    @Json(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @Json(name = "interno")
    var interno: String? = null

    @Json(name = "paese")
    var paese: String? = null

    @Json(name = "piano")
    var piano: String? = null

    @Json(name = "provincia")
    var provincia: String? = null

    @Json(name = "scala")
    var scala: String? = null
}
