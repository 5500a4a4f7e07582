package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Every field is nullable with a null default, so a request can be built empty and filled later.
 * Wire keys come from the JsonName annotations.
 */
data class OtpVerificaRequest(

        @JsonName(name = "numeroTelefono")
        var numeroTelefono: String? = null,

        @JsonName(name = "otp")
        var otp: String? = null,

        @JsonName(name = "codiceFiscale")
        var codiceFiscale: String? = null,

        @JsonName(name = "idProcesso")
        var idProcesso: String? = null

)
