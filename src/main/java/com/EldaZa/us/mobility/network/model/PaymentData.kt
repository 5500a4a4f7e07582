package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Either receipt part may be absent, so both are nullable.
 */
class PaymentData {
    @JsonName(name = "pagamentoIdPay")
    var receiptPaymentId: PaymentDataId? = null

    @JsonName(name = "pagamentoPayTipper")
    var receiptPaymentTipper: PaymentDataTipper? = null
}
