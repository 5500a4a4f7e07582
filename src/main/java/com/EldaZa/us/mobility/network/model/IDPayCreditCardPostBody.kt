package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Both fields are optional and are serialized under the same names as the properties.
 */
class IDPayCreditCardPostBody {
    @JsonName("keyApp")
    var keyApp: String? = null
    @JsonName("tokenId")
    var tokenId: String?  = null

}
