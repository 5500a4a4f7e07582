/*
 * Moshi maps a JSON account-info response into nullable properties keyed by their Italian JSON
 * names.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class AccountInfoAdditionalResponse(
    @Json(name = "indirizzoResidenza") var indirizzoResidenza: Boolean? = null,
    @Json(name = "privacy") var privacy: Boolean? = null,
    @Json(name = "statoAccount") var statoAccount: String? = null,
    @Json(name = "statoDocumento") var statoDocumento: String? = null,
    @Json(name = "livelloDiServizio") var livelloDiServizio: String? = null,
    @Json(name = "tipo") var tipo: String? = null,
    @Json(name = "compagniaPresente") var compagniaPresente: Boolean? = false,
    @Json(name = "cambiaRecapitiAbilitato") var cambiaRecapitiAbilitato: Boolean? = false
)
