package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Classe dati
 */
data class PartnerResponse(
        @q_2(name = "dataFineVal") var dataFineVal: String? = null,
        @q_2(name = "dataInizioVal") var dataInizioVal: String? = null,
        @q_2(name = "descrizione") var descrizione: String? = null,
        @q_2(name = "linkLogo") var linkLogo: String? = null,
        @q_2(name = "nome") var nome: String? = null,
        @q_2(name = "prodotto") var prodotto: String? = null,
        @q_2(name = "sitoWeb") var sitoWeb: String? = null
)
