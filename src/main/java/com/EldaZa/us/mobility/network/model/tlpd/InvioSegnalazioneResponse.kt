package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field defaults to null, so a response without the numTicket key still builds; callers must
 * handle null.
 */
data class InvioSegnalazioneResponse(
        @q_2(name = "numTicket")
        var numTicket: String? = null
)
