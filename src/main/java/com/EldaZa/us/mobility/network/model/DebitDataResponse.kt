package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

/**
 * Kotlin names differ from the wire keys, so rename properties freely but keep each Json
 * unchanged.
 */
class DebitDataResponse {
    @Json(name = "idDebito")
    var debitId: String? = null

    @Json(name = "statoDebito")
    var debitStatus: DebitDetailStatus? = null

    /**
     * Long, unlike the Int amount in the refueling order; dates stay raw strings.
     */
    @Json(name = "importo")
    var debitAmount: Long?  = null

    @Json(name = "descrizione")
    var debitDescription: String? = null

    @Json(name = "tipoDebito")
    var debitType: DebitDetailType? = null

    @Json(name = "entitaCorrelate")
    var correlationEntity: List<String>? = null

    @Json(name = "dataCreazione")
    var creationDate: String? = null

    @Json(name = "dataModifica")
    var editDate: String? = null
}
