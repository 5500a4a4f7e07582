/*
 * POST body carrying keyApp and tokenId, both null until set.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class IDPayCreditCardPostBody {
    @Json(name = "keyApp")
    var keyApp: String? = null
    @Json(name = "tokenId")
    var tokenId: String?  = null

}
