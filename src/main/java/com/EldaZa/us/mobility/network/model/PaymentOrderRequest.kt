package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The JSON keys must match the server names. Amount is a Long, so values are whole units. All
 * nested lists and objects may be null when omitted, and readers must not assume they are present.
 */
class PaymentOrderRequest {
    @JsonName(name = "idRichiesta")
    var requestId: String? = null

    @JsonName(name = "tipoRichiesta")
    var requestType: String? = null

    @JsonName(name = "dataCreazione")
    var creationDate: String? = null

    @JsonName(name = "importo")
    var amount: Long? = null

    @JsonName(name = "idMetodoPagamento")
    var paymentMethodId: String? = null

    @JsonName(name = "informazioniRicevuta")
    var receiptsInfo: List<ReceiptInfo>? = null

    @JsonName(name = "statoRichiesta")
    var requestStatus: ReceiptRequestStatus? = null

    @JsonName(name = "datiServizio")
    var parkingServiceData: ParkingServiceData? = null

    @JsonName(name = "pagamenti")
    var paymentData: List<PaymentData>? = null
}
