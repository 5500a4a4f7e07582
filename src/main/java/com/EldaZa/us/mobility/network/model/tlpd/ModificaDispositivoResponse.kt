package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field is nullable, so a missing service flag arrives as null rather than false. Vehicles
 * come as two fixed plate and type pairs, not a list.
 */
data class ModificaDispositivoResponse(
    @q_2(name = "dettaglio")
    var dettaglio: String? = null,
    @q_2(name = "messaggio")
    var messaggio: String? = null,
    @q_2(name = "nome")
    var nome: String? = null,
    @q_2(name = "targa1")
    var targa1: String? = null,
    @q_2(name = "targa2")
    var targa2: String? = null,
    @q_2(name = "tipoVeicolo1")
    var tipoVeicolo1: String? = null,
    @q_2(name = "tipoVeicolo2")
    var tipoVeicolo2: String? = null,
    @q_2(name = "flagAbilitaServizi")
    var flagAbilitaServizi: Boolean? = null,
)
