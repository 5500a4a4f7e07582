/*
 * Two string fields read straight from the matching JSON keys, each null when absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class QBoxConfigurationResponse {
    @Json(name = "qBoxId")
    var qBoxId: String? = null
    @Json(name = "info")
    var info: String? = null
}
