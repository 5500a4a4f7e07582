package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Both fields default to null, so an empty object maps to an instance with no values.
 */
data class AdditionalInfoPrivacy(
    @q_2(name = "dataCreazione") var dataCreazione: String? = null,
    @q_2(name = "livelloPrivacy") var livelloPrivacy: String? = null
)
