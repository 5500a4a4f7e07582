package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Defaults to null, so a request built without arguments sends no channel value or a null one.
 */
data class PostloginRequest(
    @q_2(name = "channel") val channel: String? = null,
)
