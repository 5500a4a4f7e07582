/*
 * Moshi-mapped item with id, quantitaSelezionata and tipologia; any JSON key that is absent leaves
 * its field null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ElementiCarrelloResponse(

		@Json(name = "id")
		var id: String? = null,

		@Json(name = "quantitaSelezionata")
		var quantitaSelezionata: Int? = null,

		@Json(name = "tipologia")
		var tipologia: String? = null
)
