package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

/**
 * Every field is nullable with no default, so each must be passed when building one; the Json
 * keys bind the wire names, so renaming a property does not change the mapping.
 */
data class Indirizzo(
    @Json(name = "cap")
    val cap: String?,
    
    @Json(name = "civico")
    val civico: String?,
    
    @Json(name = "civicoIntero")
    val civicoIntero: String?,
    
    @Json(name = "dug")
    val dug: String?,
    
    @Json(name = "dus")
    val dus: String?,
    
    @Json(name = "esponente")
    val esponente: String?,
    
    @Json(name = "indirizzoIntero")
    val indirizzoIntero: String?,
    
    @Json(name = "indirizzoInteroAbbreviato")
    val indirizzoInteroAbbreviato: String?,
    
    @Json(name = "indirizzoRidotto")
    val indirizzoRidotto: String?,
    
    @Json(name = "indirizzoRidottoAbbreviato")
    val indirizzoRidottoAbbreviato: String?,
    
    @Json(name = "presso")
    val presso: String?
)
