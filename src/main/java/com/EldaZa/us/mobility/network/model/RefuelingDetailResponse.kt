package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The JSON key "idFornitore" fills refuelingType, an Int; coordinates stay null when absent.
 */
class RefuelingDetailResponse {
    @JsonName(name = "idRifornitore")
    var refuelingId: String? = null
    @JsonName(name = "nomeRifornitore")
    var refuelingName: String? = null
    @JsonName(name = "indirizzoRifornitore")
    var refuelingAddressResponse: RefuelingAddressResponse? = null
    @JsonName(name = "latitudine")
    var refuelingLat: Double? = null
    @JsonName(name = "longitudine")
    var refuelingLng: Double? = null
    @JsonName(name = "idFornitore")
    var refuelingType: Int? = null
}
