package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * The q_2 names must match the JSON keys exactly, since renaming a property alone changes nothing.
 */
class DettaglioMovimentiVoucherResponse() {

    @q_2(name = "chiaveCorrispondenza")
    var chiaveCorrispondenza: String? = null

    @q_2(name = "chiaveRisposta")
    var chiaveRisposta: String? = null

    @q_2(name = "codiceId")
    var codiceId: String? = null

    @q_2(name = "codiceMovimento")
    var codiceMovimento: String? = null
}
