package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Each field carries a q_2 name matching its wire key, so renaming a property does not change the
 * payload. All fields default to null, so a partly filled request can be built field by field.
 */
data class ReContactRequest (
    @q_2(name = "slot")
    var slot: String? = null,

    @q_2(name = "cellulare")
    var cellulare: String? = null,

    @q_2(name = "nomeAgenzia")
    var nomeAgenzia: String? = null,

    @q_2(name = "idAgenzia")
    var idAgenzia: String? = null,

    @q_2(name = "motivoRicontatto")
    var motivoRicontatto: String? = null
)
