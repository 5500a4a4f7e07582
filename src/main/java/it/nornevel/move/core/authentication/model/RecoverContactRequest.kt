package it.nornevel.move.core.authentication.model

import bb.q_2

class RecoverContactRequest {
    /**
     * The q_2 name is the serialized key for each field, so renaming a property keeps the key
     * unchanged.
     */
    @q_2(name = "cf")
    var cf: String? = null
    @q_2(name = "piva")
    var piva: String? = null
    @q_2(name = "tipo")
    var tipo: String? = null
    @q_2(name = "ts")
    var ts: String? = null
}
