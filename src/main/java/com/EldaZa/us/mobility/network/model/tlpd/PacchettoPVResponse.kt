/*
 * Moshi-annotated model for a package object read from JSON. Every property is a nullable var
 * defaulting to null, so a missing key leaves null. Nested lists hold the PV variants of the
 * policy and extra-service types.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Prices and the activation fee are kept as strings, not numbers. The JSON key "tipoPacchetto"
 * fills the property named tipo.
 */
data class PacchettoPVResponse(
		@Json(name = "descrizione")
		var descrizione : String? = null,
		@Json(name = "id")
		var id : String? = null,
		@Json(name = "polizze")
		var polizze : List<PolizzePVResponse>? = null,
		@Json(name = "prezzo")
		var prezzo : String? = null,
		@Json(name = "prezzoBusiness")
		var prezzoBusiness : String? = null,
		@Json(name = "ricorrenza")
		var ricorrenza : String? = null,
		@Json(name = "serviziAggiuntivi")
		var serviziAggiuntivi : List<ServiziAggiuntiviPVResponse>? = null,
		@Json(name = "sottotitolo1")
		var sottotitolo1 : String? = null,
		@Json(name = "sottotitolo2")
		var sottotitolo2 : String? = null,
		@Json(name = "tipoPacchetto")
		var tipo : String? = null,
		@Json(name = "titolo")
		var titolo : String? = null,
		@Json(name = "sconti")
		var sconti : List<ScontiResponse>? = null,
		@Json(name = "contributoAttivazione")
		var contributoAttivazione: String? = null
)
