package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Only sezioneA is mapped; it is null when the key is missing.
 */
data class QuestionarioAdeguatezzaResponse(
	@JsonName(name = "sezioneA") var sezioneA: Sezione? = null
)
