/*
 * Request body serialised by Moshi, which omits null properties from the output unless the adapter
 * is built with serializeNulls.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class StartPaymentRequest {
    @Json(name = "codiceBeltano")
    var bulletinCode: String? = null
    @Json(name = "entePa")
    var authority: String? = null
    @Json(name = "avvisoPa")
    var authorityAdvise: String? = null
    @Json(name = "tipoVeicolo")
    var tipoVeicolo: String? = null
    @Json(name = "targa")
    var targa: String? = null
}
