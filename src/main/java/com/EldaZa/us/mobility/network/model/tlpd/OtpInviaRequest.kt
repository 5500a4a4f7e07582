package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * All three fields default to null, so the request can be built empty; Json names fix the JSON
 * keys, so renaming a property never changes the wire format.
 */
data class OtpInviaRequest(

    /**
     * Numero di telefono al quale inviare l'OTP di verifica.
     */
    @param:Json(name = "numeroTelefono")
    var numeroTelefono: String? = null,

    /**
     * Codice Fiscale in input.
     */
    @param:Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    /**
     * ID processo TLPD assegnato.
     */
    @param:Json(name = "idProcesso")
    var idProcesso: String? = null
)
