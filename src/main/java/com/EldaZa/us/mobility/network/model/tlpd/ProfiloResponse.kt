/*
 * Moshi maps a customer profile: private and business customer data, a device list, the contract
 * document, the selected offer, and the contract status and cessation date as raw strings.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so an empty JSON object decodes to an all-null profile.
 */
data class ProfiloResponse(
        @Json(name = "datiCliente") var datiCliente: DatiClientePVResponse? = null,

        @Json(name = "datiClienteBusiness") var datiClienteBusiness: DatiClienteBusinessResponse? = null,

        @Json(name = "dispositivi") var dispositivi: List<DispositivoResponse>? = null,

        @Json(name = "documentoContratto") var documentoContratto: DocumentoContrattoResponse? = null,

        @Json(name = "offertaSelezionata") var offertaSelezionata: OffertaAttualeResponse? = null,

        @Json(name = "statoContratto") var statoContratto: String? = null,

        @Json(name = "dataCessazione") var dataCessazione: String? = null
)
