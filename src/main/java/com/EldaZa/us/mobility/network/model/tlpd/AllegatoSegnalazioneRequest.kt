package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Request body for a report attachment; every field defaults to null, so unset ones may be left
 * out when serialized.
 */
data class AllegatoSegnalazioneRequest(

    @q_2(name = "dati")
    var dati: String? = null,

    @q_2(name = "idDocumento")
    var idDocumento: String? = null,

    @q_2(name = "nomeFile")
    var nomeFile: String? = null
)
