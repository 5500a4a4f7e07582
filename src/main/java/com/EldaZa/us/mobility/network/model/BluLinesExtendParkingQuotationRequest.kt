package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Asks for an extension price. Only the operation type and the requested end time are sent.
 */
class BluLinesExtendParkingQuotationRequest {

    @JsonName(name = "tipoOperazione")
    var operationType: String? = null

    @JsonName(name = "dataFineRichiesta")
    var endDate: Long? = null

}
