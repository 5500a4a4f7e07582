package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Constructor parameters have no defaults; the key "telefono" maps to numeroTelefono.
 */
data class RecoverContactResponse(
    @q_2(name = "codice")
    var codice: String?,
    @q_2(name = "email")
    var email: String?,
    @q_2(name = "telefono")
    var numeroTelefono: String?,
)
