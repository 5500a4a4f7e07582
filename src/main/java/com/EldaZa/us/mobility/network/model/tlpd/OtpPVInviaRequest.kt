package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Unlike OtpInviaRequest this carries codiceContratto and mail but no idProcesso; every field
 * defaults to null, so an absent value is null.
 */
data class OtpPVInviaRequest(
    /**
     * Codice contratto in input.
     */
    @param:Json(name = "codiceContratto")
    var codiceContratto: String? = null,

    /**
     * Codice fiscale assicurato.
     */
    @param:Json(name = "codiceFiscale")
    var codiceFiscale: String? = null,

    /**
     * Mail di riferimento per l’assicurato.
     */
    @param:Json(name = "mail")
    var mail: String? = null,

    /**
     * Numero di telefono al quale inviare l'OTP di verifica.
     */
    @param:Json(name = "numeroTelefono")
    var numeroTelefono: String? = null
)
