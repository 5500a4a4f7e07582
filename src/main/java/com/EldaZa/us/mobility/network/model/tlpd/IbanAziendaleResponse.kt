/*
 * Moshi model of an iban with the Boolean flags ibanValido and attivoSoloPerFatturazione plus
 * cfIntestatarioIbanPrivato; a missing flag decodes as null, not false.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class IbanAziendaleResponse(

		@Json(name = "iban")
		var iban: String? = null,

		@Json(name = "ibanValido")
		var ibanValido: Boolean? = null,

		@Json(name = "attivoSoloPerFatturazione")
		var attivoSoloPerFatturazione: Boolean? = null,

		@Json(name = "cfIntestatarioIbanPrivato")
		var cfIntestatarioIbanPrivato: String? = null
)
