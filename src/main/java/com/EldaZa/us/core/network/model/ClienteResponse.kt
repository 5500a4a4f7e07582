/*
 * Adds four nullable customer fields to those inherited from UserContextResponse;
 * dataPreattivazione is read as a JSON number into a nullable Long.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ClienteResponse : UserContextResponse() {
    @Json(name = "cfPiva")
    var cfPiva: String? = null

    @Json(name = "dataPreattivazione")
    var dataPreattivazione: Long? = null

    @Json(name = "nominativo")
    var nominativo: String? = null

    @Json(name = "partyIdCliente")
    var partyIdCliente: String? = null
}
