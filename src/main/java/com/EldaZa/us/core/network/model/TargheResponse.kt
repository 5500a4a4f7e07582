/*
 * Moshi wrapper for the targhe list of TargaDetailResponse entries; the list is null when its key
 * is absent.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class TargheResponse : UserContextResponse() {
    @Json(name = "targhe")
    var targhe: List<TargaDetailResponse>? = null
}
