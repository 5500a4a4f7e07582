/*
 * Moshi request body carrying intestatario and listaMovimenti; both the list and its
 * MovimentoResponse entries may be null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ExportMovementsRequest(

		@Json(name = "intestatario")
		var intestatario: String? = null,

		@Json(name = "listaMovimenti")
		var listaMovimenti: List<MovimentoResponse?>? = null
)
