/*
 * Holds one nome/valore pair of nullable strings, mapped from JSON through Moshi.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AttributiConfigurazioneResponse(

    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "valore")
    var valore: String? = null
)
