/*
 * Maps one JSON object of device data to nullable properties that default to null, so missing keys
 * stay null; the shipping address reuses the residence-address model.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The selected address stays a raw string, never parsed here.
 */
data class DatiDispositiviProcessoResponse(
    @Json(name = "stepVerificato")
    var stepVerificato: Boolean? = null,

    @Json(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,

    @Json(name = "identificativiDispositivi")
    var identificativiDispositivi: List<IdentificativiDispositiviResponse>? = null,

    @Json(name = "indirizzoSpedizione")
    var indirizzoSpedizione: IndirizzoResidenzaResponse? = null,

    @Json(name = "indirizzoSelezionato")
    var indirizzoSelezionato: String? = null,
)
