package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Both send times are Long values; validitaRequest is kept as an unparsed string.
 */
class DettaglioRequestResponse() {

    @q_2(name = "dataInvioRequest")
    var dataInvioRequest: Long? = null

    @q_2(name = "dataInvioResponse")
    var dataInvioResponse: Long? = null

    @q_2(name = "validitaRequest")
    var validitaRequest: String? = null
}
