/*
 * List reply of DebitDataResponse items; a missing "debiti" key leaves debits null, not empty.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class DebitResponse {
    @Json(name = "debiti")
    var debits: List<DebitDataResponse>? = null
}
