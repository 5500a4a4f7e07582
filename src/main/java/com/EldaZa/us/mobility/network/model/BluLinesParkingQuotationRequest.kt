package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Asks for a start-session price. The stall code may stay null; its key is named "codiceStallo".
 */
class BluLinesParkingQuotationRequest {

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "targaVeicolo")
    var license: String? = null

    @JsonName(name = "dataFineRichiesta")
    var endDate: Long? = null

    @JsonName(name = "codiceStallo")
    var stalloCode: String? = null

}
