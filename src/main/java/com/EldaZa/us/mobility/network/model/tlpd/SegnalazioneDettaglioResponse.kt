package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * One report sent to customer care; the device code is missing for reports not about a device.
 */
data class SegnalazioneDettaglioResponse(
    @Json(name = "codiceDispositivo")
    var codiceDispositivo: String? = null,
    @Json(name = "dataSegnalazione")
    var dataSegnalazione: String? = null,
    @Json(name = "motivazione")
    var motivazione: String? = null,
    @Json(name = "numTicket")
    var numTicket: String? = null,
    @Json(name = "pedaggio")
    var pedaggio: String? = null,
    @Json(name = "stato")
    var stato: String? = null,
    @Json(name = "dispositivoRitrovato")
    var dispositivoRitrovato: Boolean? = null,
    @Json(name = "sinistro")
    var sinistro: SinistroRequest? = null,
    @Json(name = "listaMovimenti")
    var listaMovimenti: MutableList<MovimentoResponse>? = null
)
