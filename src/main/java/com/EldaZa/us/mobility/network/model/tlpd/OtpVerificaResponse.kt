package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * This has the same fields as OtpPVVerificaResponse. An absent numTentativiRimasti reads as 0, the
 * same as no attempts left.
 */
data class OtpVerificaResponse(

        @JsonName(name = "messaggio")
        var messaggio: String? = null,

        @JsonName(name = "timerBlocked")
        var timerBlocked: String? = null,

        @JsonName(name = "numTentativiRimasti")
        var numTentativiRimasti: Int = 0
 )
