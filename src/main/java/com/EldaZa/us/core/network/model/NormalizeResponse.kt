package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Every field is nullable, so a reply that leaves out any of these keys still maps, and callers
 * must check each one.
 */
data class NormalizeResponse(
    @q_2(name = "esito")
    val esito: Esito?,
    @q_2(name = "indirizziAlternativi")
    val indirizziAlternativi: List<Indirizzo>?,
    @q_2(name = "indirizzo")
    val indirizzo: Indirizzo?,
    @q_2(name = "localita")
    val localita: Localita?
)
