/*
 * Describes an active refueling service. Its properties keep the Italian wire names, the unit
 * price nests as PrezzoPerUnita, and stato stays a raw String rather than an enum.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingActiveServiceResponseV2 {
    @Json(name = "idDistributore")
    var idDistributore: String? = null
    @Json(name = "idRifornitore")
    var idRifornitore: String? = null
    @Json(name = "token")
    var token: String? = null
    @Json(name = "prezzoPerUnita")
    var prezzoPerUnita: PrezzoPerUnita? = null
    @Json(name = "providerId")
    var providerId: String? = null
    @Json(name = "stato")
    var stato: String? = null
}
