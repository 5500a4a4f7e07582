package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Kotlin names differ from the wire keys, so rename properties freely but keep each JsonName
 * unchanged.
 */
class DebitDataResponse {
    @JsonName("idDebito")
    var debitId: String? = null

    @JsonName("statoDebito")
    var debitStatus: DebitDetailStatus? = null

    /**
     * Long, unlike the Int amount in the refueling order; dates stay raw strings.
     */
    @JsonName("importo")
    var debitAmount: Long?  = null

    @JsonName("descrizione")
    var debitDescription: String? = null

    @JsonName("tipoDebito")
    var debitType: DebitDetailType? = null

    @JsonName("entitaCorrelate")
    var correlationEntity: List<String>? = null

    @JsonName("dataCreazione")
    var creationDate: String? = null

    @JsonName("dataModifica")
    var editDate: String? = null
}
