/*
 * Holds codiceStepSpedizione and descrizioneStepSpedizione as text, plus stepCorrente, a nullable
 * Boolean, so null is kept apart from false.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class StepTracciamento (
	@Json(name = "codiceStepSpedizione")
    var codiceStepSpedizione : String? = null,
	@Json(name = "descrizioneStepSpedizione")
	var descrizioneStepSpedizione : String? = null,
	@Json(name = "stepCorrente")
	var stepCorrente : Boolean? = null
)
