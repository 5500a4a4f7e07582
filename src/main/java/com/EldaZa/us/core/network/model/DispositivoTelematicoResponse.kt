package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * proprietarioDispositivo is an Int code, not a flag; tracciabilitaConsegnaDisponibile may be null
 * when the key is absent.
 */
class DispositivoTelematicoResponse() {

    @q_2(name = "idDispositivo")
    var idDispositivo: String? = null

    @q_2(name = "imei")
    var imei: String? = null

    @q_2(name = "proprietarioDispositivo")
    var proprietarioDispositivo: Int? = null

    @q_2(name = "tipoDispositivo")
    var tipoDispositivo: String? = null

    @q_2(name = "tracciabilitaConsegnaDisponibile")
    var tracciabilitaConsegnaDisponibile: Boolean? = null
}
