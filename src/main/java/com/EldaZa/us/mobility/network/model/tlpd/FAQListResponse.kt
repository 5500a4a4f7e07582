/*
 * Moshi wrapper whose listaFaq holds FAQResponse items; the list and its items are nullable.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class FAQListResponse(

		@Json(name = "listaFaq")
		var listaFaq: List<FAQResponse?>? = null
)
