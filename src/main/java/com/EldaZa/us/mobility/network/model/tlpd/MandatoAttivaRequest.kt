package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Wire names come from q_2, so renaming a property keeps the JSON key. Every field is nullable,
 * including isIbanModified.
 */
data class MandatoAttivaRequest(
        @q_2(name = "datiMandatoCliente")
        var datiMandatoCliente: DatiMandatoRequest? = null,
        @q_2(name = "customerID")
        var customerID: String? = null,
        @q_2(name = "idMandato")
        var idMandato: String? = null,
        @q_2(name = "kbChildCustomerID")
        var kbChildCustomerID: String? = null,
        @q_2(name = "statoMandato")
        var statoMandato: String? = null,
        @q_2(name = "isIbanModified")
        var isIbanModified: Boolean? = null
)
