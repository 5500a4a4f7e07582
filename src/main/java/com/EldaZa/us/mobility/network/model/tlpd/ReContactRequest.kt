package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Each field carries a Json name matching its wire key, so renaming a property does not change the
 * payload. All fields default to null, so a partly filled request can be built field by field.
 */
data class ReContactRequest (
    @Json(name = "slot")
    var slot: String? = null,

    @Json(name = "cellulare")
    var cellulare: String? = null,

    @Json(name = "nomeAgenzia")
    var nomeAgenzia: String? = null,

    @Json(name = "idAgenzia")
    var idAgenzia: String? = null,

    @Json(name = "motivoRicontatto")
    var motivoRicontatto: String? = null
)
