/*
 * Moshi-annotated package model with nullable var properties that default to null. It differs from
 * PacchettoPVResponse in its key and property names and in its nested types.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Here the JSON key "tipo" maps to tipo, and "sconti" fills scontiResponse. Its lists use the
 * non-PV policy and extra-service response types.
 */
data class PacchettoResponse(
		@Json(name = "id")
		var id : String? = null,
		@Json(name = "titolo")
		var titolo : String? = null,
		@Json(name = "prezzoBusiness")
		var prezzoBusiness : String? = null,
		@Json(name = "tipo")
		var tipo : String? = null,
		@Json(name = "prezzo")
		var prezzo : String? = null,
		@Json(name = "ricorrenza")
		var ricorrenza : String? = null,
		@Json(name = "sconti")
		var scontiResponse : List<ScontiResponse>? = null,
		@Json(name = "serviziAggiuntivi")
		var serviziAggiuntivi : List<ServiziAggiuntiviResponse>? = null,
		@Json(name = "polizze")
		var polizze : List<PolizzeResponse>? = null,
		@Json(name = "sottotitolo1")
		var sottotitolo1 : String? = null,
		@Json(name = "sottotitolo2")
		var sottotitolo2 : String? = null,
		@Json(name = "descrizione")
		var descrizione : String? = null,
		@Json(name = "contributoAttivazione")
		var contributoAttivazione : String? = null
)
