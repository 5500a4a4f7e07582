package it.nornevel.move.core.authentication.model

import bb.q_2

class ResetPasswordRequest {
    @q_2(name = "cf")
    var cf: String? = null

    @q_2(name = "piva")
    var piva: String? = null

    @q_2(name = "canale")
    var canale: String? = null

    @q_2(name = "tipo")
    var tipo: String? = null

    @q_2(name = "ts")
    var ts: String? = null
}
