package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * No defaults on any field, so every value must be given explicitly when constructing one.
 */
data class Localita(
    @JsonName(name = "cap")
    val cap: String?,
    @JsonName(name = "codice")
    val codice: String?,
    @JsonName(name = "codiceProvincia")
    val codiceProvincia: String?,
    @JsonName(name = "nome")
    val nome: String?,
    @JsonName(name = "nomeAbbreviato")
    val nomeAbbreviato: String?,
    @JsonName(name = "nomeComune")
    val nomeComune: String?
)
