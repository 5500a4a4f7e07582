/*
 * Moshi model of two optional strings, both null by default.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class AdditionalInfoPrivacy(
    @Json(name = "dataCreazione") var dataCreazione: String? = null,
    @Json(name = "livelloPrivacy") var livelloPrivacy: String? = null
)
