/*
 * Describes a process state from the server: current and destination step, whether a next step
 * exists, navigation entries, detail data, and a code, message and detail for the outcome.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is a nullable var defaulting to null, so absent keys stay null and callers must
 * null-check each one.
 */
data class TorledorProcessoResponse (
    @Json(name = "stepDiDestinazione") var stepDiDestinazione: Int? = null,
    @Json(name = "idProcesso") var idProcesso: String? = null,
    @Json(name = "stepSuccessivo") var stepSuccessivo: Boolean? = null,
    @Json(name = "dettaglioDati") var dettaglioDati: DettaglioDatiProcessoResponse? = null,
    @Json(name = "ultimoAggiornamento") var ultimoAggiornamento: String? = null,
    @Json(name = "stepAttuale") var stepAttuale: Int? = null,
    @Json(name = "codice") var codice: Int? = null,
    @Json(name = "messaggio") var messaggio: String? = null,
    @Json(name = "dettaglio") var dettaglio: String? = null,
    @Json(name = "navigazione") var navigazione: List<NavigazioneResponse>? = null,
    @Json(name = "segmentoCommerciale") var segmentoCommerciale: String? = null,
    @Json(name = "transactionID") var transactionID: String? = null,
    @Json(name = "idVoucher") var idVoucher: String? = null)
