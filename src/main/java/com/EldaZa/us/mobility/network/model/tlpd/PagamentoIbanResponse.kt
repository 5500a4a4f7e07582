package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both flags are nullable Booleans, so null is distinct from false.
 */
data class PagamentoIbanResponse(
		@q_2(name = "iban")
		var iban : String? = null,
		@q_2(name = "ibanValido")
		var ibanValido : Boolean? = null,
		@q_2(name = "attivoSoloPerFatturazione")
		var attivoSoloPerFatturazione : Boolean? = null
)
