/*
 * Moshi model of one invoice entry with seven nullable String fields, each bound to the JSON key
 * of the same name.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * importo and dataFattura stay as the received strings, so no number or date parsing happens here.
 */
data class FatturaResponse(

		@Json(name = "dataFattura")
		var dataFattura: String? = null,

		@Json(name = "idDocumento")
		var idDocumento: String? = null,

		@Json(name = "importo")
		var importo: String? = null,

		@Json(name = "numeroFattura")
		var numeroFattura: String? = null,

		@Json(name = "stato")
		var stato: String? = null,

		@Json(name = "tipologia")
		var tipologia: String? = null,

		@Json(name = "tipologiaIban")
		var tipologiaIban: String? = null
)
