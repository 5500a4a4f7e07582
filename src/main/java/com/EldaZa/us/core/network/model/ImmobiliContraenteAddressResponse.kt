/*
 * Holds a contractor's postal address as city, postal code, full address line, country and
 * province strings, all nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ImmobiliContraenteAddressResponse() {

    @Json(name = "citta")
    var citta: String? = null

    @Json(name = "codicePostale")
    var codicePostale: String? = null

    /**
     * The full address text is kept apart from its split-out parts.
     */
    @Json(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @Json(name = "paese")
    var paese: String? = null

    @Json(name = "provincia")
    var provincia: String? = null
}
