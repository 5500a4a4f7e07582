/*
 * Extends UserContextResponse with a polizze list of PolizzeDetailResponse entries.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class PolizzeResponse : UserContextResponse() {
    @Json(name = "polizze")
    var polizze: List<PolizzeDetailResponse>? = null
}
