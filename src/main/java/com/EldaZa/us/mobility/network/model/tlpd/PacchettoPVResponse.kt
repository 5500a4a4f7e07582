package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any absent value stays null. Property tipo carries the annotation name "tipoPacchetto", unlike
 * "tipo" in PacchettoResponse.
 */
data class PacchettoPVResponse(
		@q_2(name = "descrizione")
		var descrizione : String? = null,
		@q_2(name = "id")
		var id : String? = null,
		@q_2(name = "polizze")
		var polizze : List<PolizzePVResponse>? = null,
		@q_2(name = "prezzo")
		var prezzo : String? = null,
		@q_2(name = "prezzoBusiness")
		var prezzoBusiness : String? = null,
		@q_2(name = "ricorrenza")
		var ricorrenza : String? = null,
		@q_2(name = "serviziAggiuntivi")
		var serviziAggiuntivi : List<ServiziAggiuntiviPVResponse>? = null,
		@q_2(name = "sottotitolo1")
		var sottotitolo1 : String? = null,
		@q_2(name = "sottotitolo2")
		var sottotitolo2 : String? = null,
		@q_2(name = "tipoPacchetto")
		var tipo : String? = null,
		@q_2(name = "titolo")
		var titolo : String? = null,
		@q_2(name = "sconti")
		var sconti : List<ScontiResponse>? = null,
		@q_2(name = "contributoAttivazione")
		var contributoAttivazione: String? = null
)
