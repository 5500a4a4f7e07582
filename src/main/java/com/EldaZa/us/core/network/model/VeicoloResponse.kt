package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Does not extend UserContextResponse; tipo is a Long.
 */
class VeicoloResponse {

    @q_2(name = "marca")
    var marca: String? = null

    @q_2(name = "modello")
    var modello: String? = null

    @q_2(name = "targa")
    var targa: String? = null

    @q_2(name = "tipo")
    var tipo:Long? = null
}
