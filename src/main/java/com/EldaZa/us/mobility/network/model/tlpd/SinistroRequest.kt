/*
 * Bundles the data and descrizione strings, a nested OrarioRequest and tipologiaPolizza under the
 * JSON keys Moshi uses.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SinistroRequest (
	@Json(name = "data")
	var data : String? = null,
	@Json(name = "descrizione")
	var descrizione : String? = null,
	@Json(name = "orario")
	var orario : OrarioRequest? = null,
	@Json(name = "tipologiaPolizza")
	var tipologiaPolizza : String? = null
)
