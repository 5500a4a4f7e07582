/*
 * Carries the send times of a request and its response as Long values plus a validity string, all
 * nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class DettaglioRequestResponse() {

    @Json(name = "dataInvioRequest")
    var dataInvioRequest: Long? = null

    @Json(name = "dataInvioResponse")
    var dataInvioResponse: Long? = null

    @Json(name = "validitaRequest")
    var validitaRequest: String? = null
}
