/*
 * Moshi wrapper for the recapiti list; a missing key leaves it null rather than empty.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class RecapitiResponse : UserContextResponse() {
    @Json(name = "recapiti")
    var recapiti: List<RecapitiDetailResponse>? = null
}
