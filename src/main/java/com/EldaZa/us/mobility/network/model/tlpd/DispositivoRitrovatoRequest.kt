package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Body holding only idTicket; left null, it is still sent unless the serializer drops nulls.
 */
data class DispositivoRitrovatoRequest (
    @q_2(name = "idTicket")
    var idTicket: String? = null,
)
