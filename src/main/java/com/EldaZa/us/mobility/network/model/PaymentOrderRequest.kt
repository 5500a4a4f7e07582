/*
 * Moshi model of a payment order. It holds the request id, type, status and creation date, the
 * amount and chosen payment method id. It also nests receipt info, parking service data and
 * payment records.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentOrderRequest {
    @Json(name = "idRichiesta")
    var requestId: String? = null

    @Json(name = "tipoRichiesta")
    var requestType: String? = null

    @Json(name = "dataCreazione")
    var creationDate: String? = null

    /**
     * Integral amount, the same Long type as the amount in PaymentDataId.
     */
    @Json(name = "importo")
    var amount: Long? = null

    @Json(name = "idMetodoPagamento")
    var paymentMethodId: String? = null

    @Json(name = "informazioniRicevuta")
    var receiptsInfo: List<ReceiptInfo>? = null

    @Json(name = "statoRichiesta")
    var requestStatus: ReceiptRequestStatus? = null

    @Json(name = "datiServizio")
    var parkingServiceData: ParkingServiceData? = null

    @Json(name = "pagamenti")
    var paymentData: List<PaymentData>? = null
}
