/*
 * Outer wrapper in which the page sits under the "poi" key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingListResponse {
    @Json(name = "poi")
    var poi: RefuelingListDetailResponse? = null
}
