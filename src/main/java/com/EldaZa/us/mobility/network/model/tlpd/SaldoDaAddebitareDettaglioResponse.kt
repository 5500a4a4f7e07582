package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The balance still to be charged on a contract; amounts travel as strings.
 */
data class SaldoDaAddebitareDettaglioResponse(
    @Json(name = "dataAddebito")
    var dataAddebito: String? = null,
    @Json(name = "saldoMovimenti")
    var saldoMovimenti: String? = null,
    @Json(name = "saldoAbbonamento")
    var saldoAbbonamento: String? = null,
    @Json(name = "altreSpese")
    var altreSpese: String? = null,
    @Json(name = "importoTotale")
    var importoTotale: String? = null
)
