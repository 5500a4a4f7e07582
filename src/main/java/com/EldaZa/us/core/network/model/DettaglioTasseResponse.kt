/*
 * Describes a tax schedule with three Long date fields and four string fields for frequency and
 * amounts, each null when its JSON key is missing.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class DettaglioTasseResponse() {

    @Json(name = "dataFine")
    var dataFine: Long? = null

    @Json(name = "dataInizio")
    var dataInizio: Long? = null

    @Json(name = "dataRaccolta")
    var dataRaccolta: Long? = null

    @Json(name = "frequenzaPagamento")
    var frequenzaPagamento: String? = null

    /**
     * The amounts are Strings, not numbers, so any arithmetic needs parsing first.
     */
    @Json(name = "tassaAnnuale")
    var tassaAnnuale: String? = null

    @Json(name = "tassaPeriodica")
    var tassaPeriodica: String? = null

    @Json(name = "tassaPeriodicaSottoscritta")
    var tassaPeriodicaSottoscritta: String? = null
}
