package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * The list itself may be null when the key is absent.
 */
class RecapitiResponse : UserContextResponse() {
    @q_2(name = "recapiti")
    var recapiti: List<RecapitiDetailResponse>? = null
}
