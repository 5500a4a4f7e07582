package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Result of starting a process; the last-update value stays an unparsed string.
 */
data class AvviaProcessoResponse(

    @q_2(name = "idProcesso")
    var idProcesso: String? = null,

    @q_2(name = "ultimoAggiornamento")
    var ultimoAggiornamento: String? = null
)
