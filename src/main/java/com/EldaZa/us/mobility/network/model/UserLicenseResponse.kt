/*
 * Top-level license reply whose targhe stays null when absent, unlike
 * buildEmptyUserLicenseResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserLicenseResponse {
    @Json(name = "targhe")
    var targhe: List<UserLicense>? = null
}
