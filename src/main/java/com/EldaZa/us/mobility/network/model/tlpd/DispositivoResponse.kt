package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field defaults to null, so spedizioneInCorso can be true, false or absent;
 * encryptedCodiceDispositivo is a separate key from codiceDispositivo, and both may arrive.
 */
data class DispositivoResponse(
    @q_2(name = "codiceDispositivo") var codiceDispositivo: String? = null,
    @q_2(name = "idCM") var idCM: String? = null,
    @q_2(name = "nome") var nome: String? = null,
    @q_2(name = "spedizioneInCorso") var spedizioneInCorso: Boolean? = null,
    @q_2(name = "stato") var stato: String? = null,
    @q_2(name = "targa1") var targa1: String? = null,
    @q_2(name = "targa2") var targa2: String? = null,
    @q_2(name = "tipoVeicolo1") var tipoVeicolo1: String? = null,
    @q_2(name = "tipoVeicolo2") var tipoVeicolo2: String? = null,
    @q_2(name = "encryptedCodiceDispositivo") var encryptedCodiceDispositivo: String? = null,
)
