/*
 * Moshi fills this device record from JSON; every property is nullable with a null default, so any
 * absent key simply stays null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DispositivoResponse(
    @Json(name = "codiceDispositivo") var codiceDispositivo: String? = null,
    @Json(name = "idCM") var idCM: String? = null,
    @Json(name = "nome") var nome: String? = null,
    @Json(name = "spedizioneInCorso") var spedizioneInCorso: Boolean? = null,
    @Json(name = "stato") var stato: String? = null,
    @Json(name = "targa1") var targa1: String? = null,
    @Json(name = "targa2") var targa2: String? = null,
    @Json(name = "tipoVeicolo1") var tipoVeicolo1: String? = null,
    @Json(name = "tipoVeicolo2") var tipoVeicolo2: String? = null,
    @Json(name = "encryptedCodiceDispositivo") var encryptedCodiceDispositivo: String? = null,
)
