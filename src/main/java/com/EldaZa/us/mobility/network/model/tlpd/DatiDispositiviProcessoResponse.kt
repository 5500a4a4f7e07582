package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Shipping address reuses the residence address model, so both share one JSON shape. The device
 * identifier list stays null when absent, which differs from an empty list.
 */
data class DatiDispositiviProcessoResponse(
    @JsonName(name = "stepVerificato")
    var stepVerificato: Boolean? = null,

    @JsonName(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,

    @JsonName(name = "identificativiDispositivi")
    var identificativiDispositivi: List<IdentificativiDispositiviResponse>? = null,

    @JsonName(name = "indirizzoSpedizione")
    var indirizzoSpedizione: IndirizzoResidenzaResponse? = null,

    @JsonName(name = "indirizzoSelezionato")
    var indirizzoSelezionato: String? = null,
)
