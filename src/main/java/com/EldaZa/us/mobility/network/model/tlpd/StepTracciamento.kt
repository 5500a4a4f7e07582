package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * stepCorrente is a nullable Boolean, so null must be told apart from false when picking the
 * current step.
 */
data class StepTracciamento (
	@q_2(name = "codiceStepSpedizione")
    var codiceStepSpedizione : String? = null,
	@q_2(name = "descrizioneStepSpedizione")
	var descrizioneStepSpedizione : String? = null,
	@q_2(name = "stepCorrente")
	var stepCorrente : Boolean? = null
)
