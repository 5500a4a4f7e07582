package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * durata and numeroTentativi are nullable; callers must handle their absence.
 */
data class GenerateOtpContactResponse(
    @q_2(name = "durata") var durata: Long?,
    @q_2(name = "numeroTentativi") var numeroTentativi: Int?
)
