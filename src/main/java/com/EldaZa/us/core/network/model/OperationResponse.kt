package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Open with a no-argument default, so subclasses can extend it and the result may be absent.
 */
open class OperationResponse(
    @q_2(name = "operationResult")
    var operationResult: OperationResult? = null
)
