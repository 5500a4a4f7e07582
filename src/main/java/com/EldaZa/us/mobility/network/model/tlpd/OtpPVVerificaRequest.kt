package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Each property is serialized under the key named in its Json annotation, so renaming a
 * property keeps the wire format but changing the annotation breaks it. Every field defaults to
 * null.
 */
data class OtpPVVerificaRequest(

        @Json(name = "codiceContratto")
        var codiceContratto: String? = null,

        @Json(name = "codiceFiscale")
        var codiceFiscale: String? = null,

        @Json(name = "numeroTelefono")
        var numeroTelefono: String? = null,

        @Json(name = "otp")
        var otp: String? = null,

        @Json(name = "mail")
        var mail: String? = null,

        @Json(name = "codiceFiscaleReferente")
        var codiceFiscaleReferente: String? = null

)
