package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Code and description carry the server outcome, so check them before trusting the token fields.
 */
class PaymentMethodTokenResponse {
    @JsonName(name = "idToken")
    var tokenId: String? = null

    @JsonName(name = "aliasToken")
    var alias: String? = null

    @JsonName(name = "codiceRisposta")
    var code: String? = null

    @JsonName(name = "descrizioneRisposta")
    var description: String? = null
}
