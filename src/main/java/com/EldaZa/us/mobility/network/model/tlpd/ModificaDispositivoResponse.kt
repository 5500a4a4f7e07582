/*
 * Moshi-mapped reply to a device change, carrying a message with detail, a name, two plate and
 * vehicle-type slots and a services flag.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * All fields are nullable with null defaults, so a reply without a key leaves that field null.
 */
data class ModificaDispositivoResponse(
    @Json(name = "dettaglio")
    var dettaglio: String? = null,
    @Json(name = "messaggio")
    var messaggio: String? = null,
    @Json(name = "nome")
    var nome: String? = null,
    @Json(name = "targa1")
    var targa1: String? = null,
    @Json(name = "targa2")
    var targa2: String? = null,
    @Json(name = "tipoVeicolo1")
    var tipoVeicolo1: String? = null,
    @Json(name = "tipoVeicolo2")
    var tipoVeicolo2: String? = null,
    @Json(name = "flagAbilitaServizi")
    var flagAbilitaServizi: Boolean? = null,
)
