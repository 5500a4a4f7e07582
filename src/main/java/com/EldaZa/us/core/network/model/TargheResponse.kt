package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * The list itself may be null when the key is absent.
 */
class TargheResponse : UserContextResponse() {
    @q_2(name = "targhe")
    var targhe: List<TargaDetailResponse>? = null
}
