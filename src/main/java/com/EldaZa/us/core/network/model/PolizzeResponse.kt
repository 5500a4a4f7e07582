package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Inherits the user-context fields and adds the policy list, which may be null when absent.
 */
class PolizzeResponse : UserContextResponse() {
    @q_2(name = "polizze")
    var polizze: List<PolizzeDetailResponse>? = null
}
