/*
 * Holds the verification reply that Moshi decodes under the annotated keys.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The attempts count is a non-null Int defaulting to 0.
 */
data class OtpPVVerificaResponse(

        @Json(name = "messaggio")
        var messaggio: String? = null,

        @Json(name = "timerBlocked")
        var timerBlocked: String? = null,

        @Json(name = "numTentativiRimasti")
        var numTentativiRimasti: Int = 0
 )
