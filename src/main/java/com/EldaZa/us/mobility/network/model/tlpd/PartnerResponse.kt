package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Classe dati
 */
data class PartnerResponse(
        @Json(name = "dataFineVal") var dataFineVal: String? = null,
        @Json(name = "dataInizioVal") var dataInizioVal: String? = null,
        @Json(name = "descrizione") var descrizione: String? = null,
        @Json(name = "linkLogo") var linkLogo: String? = null,
        @Json(name = "nome") var nome: String? = null,
        @Json(name = "prodotto") var prodotto: String? = null,
        @Json(name = "sitoWeb") var sitoWeb: String? = null
)
