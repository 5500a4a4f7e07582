package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * All three fields default to null, so the request can be built empty; q_2 names fix the JSON
 * keys, so renaming a property never changes the wire format.
 */
data class OtpInviaRequest(

    /**
     * Numero di telefono al quale inviare l'OTP di verifica.
     */
    @param:q_2(name = "numeroTelefono")
    var numeroTelefono: String? = null,

    /**
     * Codice Fiscale in input.
     */
    @param:q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    /**
     * ID processo TLPD assegnato.
     */
    @param:q_2(name = "idProcesso")
    var idProcesso: String? = null
)
