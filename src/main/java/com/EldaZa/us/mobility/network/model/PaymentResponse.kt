package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Mapped from a JSON body whose keys are Italian; every field is nullable, so an absent key leaves
 * it null.
 */
class PaymentResponse {
    @JsonName(name = "idOrdine")
    var orderId: String? = null
    @JsonName(name = "tipoOrdine")
    var orderType: String? = null
    @JsonName(name = "idPartner")
    var partnerId: String? = null
    @JsonName(name = "idUtente")
    var userId: String? = null
    @JsonName(name = "idBillableAccount")
    var billableAccountId: String? = null
    @JsonName(name = "dataCreazione")
    var creationDate: String? = null
    @JsonName(name = "datiOrdine")
    var orderData: List<PaymentOrderData>? = null
    @JsonName(name = "richieste")
    var requests: List<PaymentOrderRequest>? = null
    @JsonName(name = "datiDettaglio")
    var orderSummary: PaymentOrderSummary? = null
}
