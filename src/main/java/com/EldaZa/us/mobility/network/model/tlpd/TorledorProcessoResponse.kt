package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Mirrors a process response; every field is nullable with a null default, so absent JSON keys
 * leave null rather than failing.
 */
data class TorledorProcessoResponse (
    @q_2(name = "stepDiDestinazione") var stepDiDestinazione: Int? = null,
    @q_2(name = "idProcesso") var idProcesso: String? = null,
    @q_2(name = "stepSuccessivo") var stepSuccessivo: Boolean? = null,
    @q_2(name = "dettaglioDati") var dettaglioDati: DettaglioDatiProcessoResponse? = null,
    @q_2(name = "ultimoAggiornamento") var ultimoAggiornamento: String? = null,
    @q_2(name = "stepAttuale") var stepAttuale: Int? = null,
    @q_2(name = "codice") var codice: Int? = null,
    @q_2(name = "messaggio") var messaggio: String? = null,
    @q_2(name = "dettaglio") var dettaglio: String? = null,
    @q_2(name = "navigazione") var navigazione: List<NavigazioneResponse>? = null,
    @q_2(name = "segmentoCommerciale") var segmentoCommerciale: String? = null,
    @q_2(name = "transactionID") var transactionID: String? = null,
    @q_2(name = "idVoucher") var idVoucher: String? = null)
