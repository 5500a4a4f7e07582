/*
 * Response holding a token id and alias, plus a response code and its description.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentMethodTokenResponse {
    @Json(name = "idToken")
    var tokenId: String? = null

    @Json(name = "aliasToken")
    var alias: String? = null

    @Json(name = "codiceRisposta")
    var code: String? = null

    @Json(name = "descrizioneRisposta")
    var description: String? = null
}
