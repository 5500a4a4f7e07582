/*
 * Moshi wrapper that maps the JSON key invoiceList to a nullable list of FatturaResponse.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class FatturaListResponse(

		@Json(name = "invoiceList")
		var invoiceList: List<FatturaResponse?>? = null
)
