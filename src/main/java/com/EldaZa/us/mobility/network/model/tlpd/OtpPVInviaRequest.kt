package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Unlike OtpInviaRequest this carries codiceContratto and mail but no idProcesso; every field
 * defaults to null, so an absent value is null.
 */
data class OtpPVInviaRequest(
    /**
     * Codice contratto in input.
     */
    @param:q_2(name = "codiceContratto")
    var codiceContratto: String? = null,

    /**
     * Codice fiscale assicurato.
     */
    @param:q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    /**
     * Mail di riferimento per l’assicurato.
     */
    @param:q_2(name = "mail")
    var mail: String? = null,

    /**
     * Numero di telefono al quale inviare l'OTP di verifica.
     */
    @param:q_2(name = "numeroTelefono")
    var numeroTelefono: String? = null
)
