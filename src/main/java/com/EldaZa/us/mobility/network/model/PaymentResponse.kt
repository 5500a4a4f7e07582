/*
 * Moshi maps a payment order JSON object onto this class: each @Json name gives the wire key for
 * the English-named property, and any absent key leaves its property null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentResponse {
    @Json(name = "idOrdine")
    var orderId: String? = null
    @Json(name = "tipoOrdine")
    var orderType: String? = null
    @Json(name = "idPartner")
    var partnerId: String? = null
    @Json(name = "idUtente")
    var userId: String? = null
    @Json(name = "idBillableAccount")
    var billableAccountId: String? = null
    @Json(name = "dataCreazione")
    var creationDate: String? = null
    /**
     * The nested lists and the summary object decode through their own model classes, which hold
     * their key mappings.
     */
    @Json(name = "datiOrdine")
    var orderData: List<PaymentOrderData>? = null
    @Json(name = "richieste")
    var requests: List<PaymentOrderRequest>? = null
    @Json(name = "datiDettaglio")
    var orderSummary: PaymentOrderSummary? = null
}
