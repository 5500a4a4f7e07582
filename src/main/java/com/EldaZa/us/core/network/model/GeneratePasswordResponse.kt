package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * codice is non-null, unlike the other models, so its presence is required here.
 */
data class GeneratePasswordResponse(
        @q_2(name = "codice")
        var codice: String
)
