package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * All fields default to null, so an empty JSON object still maps; a missing code or step shows up
 * as null, never as zero or false.
 */
data class ProcessoResponse (
        @JsonName(name = "codice") var codice: Int? = null,

        @JsonName(name = "codiceVoucher") var codiceVoucher: String? = null,

        @JsonName(name = "dettaglio") var dettaglio: String? = null,

        @JsonName(name = "dettaglioDati") var dettaglioDati: DettaglioDatiResponse? = null,

        @JsonName(name = "idProcesso") var idProcesso: String? = null,

        @JsonName(name = "messaggio") var messaggio: String? = null,

        @JsonName(name = "stepAttuale") var stepAttuale: Int? = null,

        @JsonName(name = "stepDiDestinazione") var stepDiDestinazione: Int? = null,

        @JsonName(name = "stepSuccessivo") var stepSuccessivo: Boolean? = null
)
