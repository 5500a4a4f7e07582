package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * The key fields are nullable, so a reply that leaves them out still parses. numTentativiRimasti
 * falls back to 0 when it is missing.
 */
data class OtpPVVerificaResponse(

        @JsonName(name = "messaggio")
        var messaggio: String? = null,

        @JsonName(name = "timerBlocked")
        var timerBlocked: String? = null,

        @JsonName(name = "numTentativiRimasti")
        var numTentativiRimasti: Int = 0
 )
