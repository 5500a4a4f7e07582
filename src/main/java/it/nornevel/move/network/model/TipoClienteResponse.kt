package it.nornevel.move.network.model

import bb.q_2

/**
 * Both flags are nullable, so an absent value stays distinct from false.
 */
data class TipoClienteResponse(

    @q_2(name = "indirizzoDiResidenzaPresente")
    val indirizzoDiResidenzaPresente: Boolean?,

    @q_2(name = "prospect")
    val prospect: Boolean?
)
