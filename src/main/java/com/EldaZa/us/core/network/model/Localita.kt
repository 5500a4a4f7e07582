/*
 * Holds a locality record. Its parameters are nullable with no defaults, so every field must be
 * passed when building one.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class Localita(
    @Json(name = "cap")
    val cap: String?,
    @Json(name = "codice")
    val codice: String?,
    @Json(name = "codiceProvincia")
    val codiceProvincia: String?,
    @Json(name = "nome")
    val nome: String?,
    @Json(name = "nomeAbbreviato")
    val nomeAbbreviato: String?,
    @Json(name = "nomeComune")
    val nomeComune: String?
)
