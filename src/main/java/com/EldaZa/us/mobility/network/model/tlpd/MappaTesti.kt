package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every text field is optional, so a screen showing a title and text must cope with either being
 * missing.
 */
data class MappaTesti(
    @q_2(name = "titolo")
    var titolo: String? = null,
    @q_2(name = "testo")
    var testo: String? = null,
    @q_2(name = "testoAggiuntivo")
    var testoAggiuntivo: String? = null
)
