package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * All sections are optional and may be null; dispositivi may be absent, distinct from an empty
 * list.
 */
data class ProfiloResponse(
        @JsonName(name = "datiCliente") var datiCliente: DatiClientePVResponse? = null,

        @JsonName(name = "datiClienteBusiness") var datiClienteBusiness: DatiClienteBusinessResponse? = null,

        @JsonName(name = "dispositivi") var dispositivi: List<DispositivoResponse>? = null,

        @JsonName(name = "documentoContratto") var documentoContratto: DocumentoContrattoResponse? = null,

        @JsonName(name = "offertaSelezionata") var offertaSelezionata: OffertaAttualeResponse? = null,

        @JsonName(name = "statoContratto") var statoContratto: String? = null,

        @JsonName(name = "dataCessazione") var dataCessazione: String? = null
)
