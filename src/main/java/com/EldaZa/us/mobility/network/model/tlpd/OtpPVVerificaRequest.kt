package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Each property is serialized under the key named in its JsonName annotation, so renaming a
 * property keeps the wire format but changing the annotation breaks it. Every field defaults to
 * null.
 */
data class OtpPVVerificaRequest(

        @JsonName(name = "codiceContratto")
        var codiceContratto: String? = null,

        @JsonName(name = "codiceFiscale")
        var codiceFiscale: String? = null,

        @JsonName(name = "numeroTelefono")
        var numeroTelefono: String? = null,

        @JsonName(name = "otp")
        var otp: String? = null,

        @JsonName(name = "mail")
        var mail: String? = null,

        @JsonName(name = "codiceFiscaleReferente")
        var codiceFiscaleReferente: String? = null

)
