package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Subset of the updated-document fields under the same keys; each is null when the key is absent.
 */
data class DocumentoContrattoResponse(
    @q_2(name = "dataAggiornamento") var dataAggiornamento: String? = null,
    @q_2(name = "idDocumento") var idDocumento: String? = null,
    @q_2(name = "tipologia") var tipologia: String? = null,
    @q_2(name = "titolo") var titolo: String? = null
)
