package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * List of plates; it is null when "targhe" is absent, unlike the builder's empty list.
 */
class UserLicenseResponse {
    @JsonName(name = "targhe")
    var targhe: List<UserLicense>? = null
}
