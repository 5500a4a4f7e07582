/*
 * Moshi maps the sezioneA object into a Sezione, null if absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class QuestionarioAdeguatezzaResponse(
	@Json(name = "sezioneA") var sezioneA: Sezione? = null
)
