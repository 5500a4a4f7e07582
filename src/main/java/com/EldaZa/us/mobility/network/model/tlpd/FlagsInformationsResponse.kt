/*
 * Moshi model of one flag: a nome string paired with a nullable Boolean valore.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class FlagsInformationsResponse(

		@Json(name = "nome")
		var nome: String? = null,

		@Json(name = "valore")
		var valore: Boolean? = null
)
