/*
 * Moshi model for the second receipt payment block. It holds numeric ids, the total amount and a
 * raw date string.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentDataTipper {
    @Json(name = "idPagamento")
    var payId: Long? = null

    @Json(name = "importoTotale")
    var totalAmount: Long? = null

    @Json(name = "ccp")
    var ccp: Long? = null

    @Json(name = "tipoBeltano")
    var typeBeltano: Long? = null

    @Json(name = "dataPagamento")
    var dataPagamento: String? = null
}
