package com.EldaZa.us.core.network.model

import bb.q_2

open class OperationResult : OperationResponse() {

    @q_2(name = "message")
    var message: String? = null

    @q_2(name = "messages")
    var messages: List<String>? = null

    @q_2(name = "code")
    var code: String? = null

    /**
     * Carries no wire name and no annotation, so it stays 0 unless set in code.
     */
    var type = 0
}
