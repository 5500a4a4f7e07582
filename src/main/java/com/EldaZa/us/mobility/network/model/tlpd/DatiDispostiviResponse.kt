package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

data class DatiDispostiviResponse(
    @JsonName(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @JsonName(name = "identificativiDispositivi") var identificativiDispositivi: List<IdentificativiDispositivi>? = null,
    @JsonName(name = "indirizzoSelezionato") var indirizzoSelezionato: String? = null,
    @JsonName(name = "indirizzoSpedizione") var indirizzoSpedizione: IndirizzoResponse? = null,
    @JsonName(name = "stepVerificato") var stepVerificato: Boolean? = null
)
