package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so a request can be built empty and filled later.
 * Wire keys come from the Json annotations.
 */
data class OtpVerificaRequest(

        @Json(name = "numeroTelefono")
        var numeroTelefono: String? = null,

        @Json(name = "otp")
        var otp: String? = null,

        @Json(name = "codiceFiscale")
        var codiceFiscale: String? = null,

        @Json(name = "idProcesso")
        var idProcesso: String? = null

)
