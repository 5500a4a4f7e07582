package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * The key "dettaglio" is read into errorCode despite the different name.
 */
class DefaultResponse {
    @JsonName("stato")
    var status: String? = null
    @JsonName("messaggio")
    var message: String? = null
    @JsonName("dettaglio")
    var errorCode: String? = null
}
