/*
 * Holds five nullable string fields that Moshi fills by the wire key named in each Json
 * annotation; any key missing from the payload leaves its property null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TelepedaggiRicontattoResponse(
    @Json(name = "cellulare")
    var cellulare: String? = null,
    @Json(name = "dettaglio")
    var dettaglio: String? = null,
    @Json(name = "esito")
    var esito: String? = null,
    @Json(name = "messaggio")
    var messaggio: String? = null,
    @Json(name = "slot")
    var slot: String? = null
)
