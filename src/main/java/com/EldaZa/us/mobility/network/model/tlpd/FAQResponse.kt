/*
 * Moshi model of one FAQ entry: a domanda and risposta string pair.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class FAQResponse(

		@Json(name = "domanda")
		var domanda: String? = null,

		@Json(name = "risposta")
		var risposta: String? = null
)
