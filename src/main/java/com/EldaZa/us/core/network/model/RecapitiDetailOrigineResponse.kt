package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Nested under RecapitiDetailResponse.origine; all fields are optional strings.
 */
class RecapitiDetailOrigineResponse {
    @q_2(name = "descrizione")
    var descrizione: String? = null

    @q_2(name = "id")
    var id: String? = null

    @q_2(name = "tipologia")
    var tipologia: String? = null
}
