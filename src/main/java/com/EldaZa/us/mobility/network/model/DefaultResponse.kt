/*
 * Generic reply made of status, message and detail strings.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class DefaultResponse {
    @Json(name = "stato")
    var status: String? = null
    @Json(name = "messaggio")
    var message: String? = null
    /**
     * Filled from the "dettaglio" key despite its name.
     */
    @Json(name = "dettaglio")
    var errorCode: String? = null
}
