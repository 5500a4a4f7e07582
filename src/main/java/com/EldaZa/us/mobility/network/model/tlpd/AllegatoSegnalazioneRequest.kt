/*
 * Holds three nullable strings that Moshi maps to the JSON keys dati, idDocumento and nomeFile.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AllegatoSegnalazioneRequest(

    @Json(name = "dati")
    var dati: String? = null,

    @Json(name = "idDocumento")
    var idDocumento: String? = null,

    @Json(name = "nomeFile")
    var nomeFile: String? = null
)
