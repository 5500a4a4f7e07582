package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Every field is nullable, so missing keys leave null rather than failing.
 */
class PaymentDataTipper {
    @JsonName(name = "idPagamento")
    var payId: Long? = null

    @JsonName(name = "importoTotale")
    var totalAmount: Long? = null

    @JsonName(name = "ccp")
    var ccp: Long? = null

    @JsonName(name = "tipoBeltano")
    var typeBeltano: Long? = null

    @JsonName(name = "dataPagamento")
    var dataPagamento: String? = null
}
