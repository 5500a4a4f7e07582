package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * data and orario are sent separately; data is plain text, with no date format enforced here.
 */
data class SinistroRequest (
	@q_2(name = "data")
	var data : String? = null,
	@q_2(name = "descrizione")
	var descrizione : String? = null,
	@q_2(name = "orario")
	var orario : OrarioRequest? = null,
	@q_2(name = "tipologiaPolizza")
	var tipologiaPolizza : String? = null
)
