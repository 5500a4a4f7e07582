package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The balance to be charged and the movements that make it up.
 */
data class SaldoDaAddebbitareResponse(
    @Json(name = "saldoDaAddebitare")
    var saldoDaAddebitare: SaldoDaAddebitareDettaglioResponse? = null,
    @Json(name = "listaMovimenti")
    var listaMovimenti: MutableList<MovimentoResponse>? = null
)
