/*
 * Moshi-annotated IBAN payment model. Both flags are nullable Booleans, so an absent key stays
 * null rather than false.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class PagamentoIbanResponse(
		@Json(name = "iban")
		var iban : String? = null,
		@Json(name = "ibanValido")
		var ibanValido : Boolean? = null,
		@Json(name = "attivoSoloPerFatturazione")
		var attivoSoloPerFatturazione : Boolean? = null
)
