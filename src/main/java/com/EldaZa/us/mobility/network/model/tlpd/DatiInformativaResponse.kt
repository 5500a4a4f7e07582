package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Both lists may be null when the server omits them; callers must treat null separately from an
 * empty list.
 */
data class DatiInformativaResponse(
    @JsonName(name = "stepVerificato") var stepVerificato: Boolean? = null,
    @JsonName(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @JsonName(name = "idDocumento") var idDocumento: String? = null,
    @JsonName(name = "esitoVerifica") var esitoVerifica: String? = null,
    @JsonName(name = "dataVerifica") var dataVerifica: String? = null,
    @JsonName(name = "flagsInformations") var flagsInformations: List<FlagsInformationsResponse>? = null,
    @JsonName(name = "documenti") var documenti: List<DocumentiAggiornatiResponse>? = null
)
