/*
 * Moshi-mapped personal or company name fields. All are nullable strings defaulting to null, and
 * none is required.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class MobUserInfoResponse(
    @Json(name = "classificazione")
    var classificazione: String? = null,

    @Json(name = "cognome")
    var cognome: String? = null,

    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "ragioneSociale")
    var ragioneSociale: String? = null
)
