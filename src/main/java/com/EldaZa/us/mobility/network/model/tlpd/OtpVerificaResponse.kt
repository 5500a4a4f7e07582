/*
 * Carries the OTP verification reply that Moshi decodes from the annotated keys.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * timerBlocked stays a string, and the attempts count defaults to 0.
 */
data class OtpVerificaResponse(

        @Json(name = "messaggio")
        var messaggio: String? = null,

        @Json(name = "timerBlocked")
        var timerBlocked: String? = null,

        @Json(name = "numTentativiRimasti")
        var numTentativiRimasti: Int = 0
 )
