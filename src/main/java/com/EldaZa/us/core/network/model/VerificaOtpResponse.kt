package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Defaults to false when cambioUsername is absent, so the value is never null.
 */
data class VerificaOtpResponse(
    @q_2(name = "cambioUsername")
    val cambioUsername: Boolean = false,
)
