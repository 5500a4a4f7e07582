/*
 * Holds four optional consent texts, each filled by Moshi from its annotated JSON key or left
 * null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TestiConsensiResponse (
    @Json(name = "introduzione") var introduzione: String? = null,
    @Json(name = "privacy1") var privacy1: String? = null,
    @Json(name = "privacy2") var privacy2: String? = null,
    @Json(name = "privacy3") var privacy3: String? = null
)
