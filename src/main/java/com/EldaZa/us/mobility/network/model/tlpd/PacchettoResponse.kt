package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Same shape as PacchettoPVResponse, but nested lists use the non-PV types and sconti is held in
 * scontiResponse. Prices stay strings, and all fields default to null.
 */
data class PacchettoResponse(
		@q_2(name = "id")
		var id : String? = null,
		@q_2(name = "titolo")
		var titolo : String? = null,
		@q_2(name = "prezzoBusiness")
		var prezzoBusiness : String? = null,
		@q_2(name = "tipo")
		var tipo : String? = null,
		@q_2(name = "prezzo")
		var prezzo : String? = null,
		@q_2(name = "ricorrenza")
		var ricorrenza : String? = null,
		@q_2(name = "sconti")
		var scontiResponse : List<ScontiResponse>? = null,
		@q_2(name = "serviziAggiuntivi")
		var serviziAggiuntivi : List<ServiziAggiuntiviResponse>? = null,
		@q_2(name = "polizze")
		var polizze : List<PolizzeResponse>? = null,
		@q_2(name = "sottotitolo1")
		var sottotitolo1 : String? = null,
		@q_2(name = "sottotitolo2")
		var sottotitolo2 : String? = null,
		@q_2(name = "descrizione")
		var descrizione : String? = null,
		@q_2(name = "contributoAttivazione")
		var contributoAttivazione : String? = null
)
