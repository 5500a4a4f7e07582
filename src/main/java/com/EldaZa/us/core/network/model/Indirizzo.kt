package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Every field is nullable with no default, so each must be passed when building one; the JsonName
 * keys bind the wire names, so renaming a property does not change the mapping.
 */
data class Indirizzo(
    @JsonName(name = "cap")
    val cap: String?,
    
    @JsonName(name = "civico")
    val civico: String?,
    
    @JsonName(name = "civicoIntero")
    val civicoIntero: String?,
    
    @JsonName(name = "dug")
    val dug: String?,
    
    @JsonName(name = "dus")
    val dus: String?,
    
    @JsonName(name = "esponente")
    val esponente: String?,
    
    @JsonName(name = "indirizzoIntero")
    val indirizzoIntero: String?,
    
    @JsonName(name = "indirizzoInteroAbbreviato")
    val indirizzoInteroAbbreviato: String?,
    
    @JsonName(name = "indirizzoRidotto")
    val indirizzoRidotto: String?,
    
    @JsonName(name = "indirizzoRidottoAbbreviato")
    val indirizzoRidottoAbbreviato: String?,
    
    @JsonName(name = "presso")
    val presso: String?
)
