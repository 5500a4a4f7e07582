package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * One name/value configuration pair, both kept as raw strings.
 */
data class AttributiConfigurazioneResponse(

    @q_2(name = "nome")
    var nome: String? = null,

    @q_2(name = "valore")
    var valore: String? = null
)
