/*
 * Moshi model pairing two receipt payment blocks, either of which may be absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentData {
    @Json(name = "pagamentoIdPay")
    var receiptPaymentId: PaymentDataId? = null

    @Json(name = "pagamentoPayTipper")
    var receiptPaymentTipper: PaymentDataTipper? = null
}
