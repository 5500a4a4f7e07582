package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Fields keep their Italian JSON names; prezzoPerUnita reuses PrezzoPerUnita, so the amount is an
 * Int.
 */
class RefuelingActiveServiceResponseV2 {
    @JsonName(name = "idDistributore")
    var idDistributore: String? = null
    @JsonName(name = "idRifornitore")
    var idRifornitore: String? = null
    @JsonName(name = "token")
    var token: String? = null
    @JsonName(name = "prezzoPerUnita")
    var prezzoPerUnita: PrezzoPerUnita? = null
    @JsonName(name = "providerId")
    var providerId: String? = null
    @JsonName(name = "stato")
    var stato: String? = null
}
