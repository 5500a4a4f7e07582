package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Every field is nullable, so a partial customer record deserializes without error.
 */
class CustomerInfoResponse {
    @JsonName("classification")
    var classification:String? = null

    @JsonName("surname")
    var surname:String? = null

    @JsonName("name")
    var name:String? = null

    @JsonName("ragioneSociale")
    var ragioneSociale:String? = null

    /**
     * Held as Long, so ids beyond the Int range still fit.
     */
    @JsonName("partyId")
    var partyId:Long? = null
}
