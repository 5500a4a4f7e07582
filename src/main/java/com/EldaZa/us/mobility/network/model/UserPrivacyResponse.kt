/*
 * Stored privacy level plus its creation date, kept as an unparsed string.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserPrivacyResponse {
    @Json(name = "livelloPrivacy")
    var privacyLevel: com.EldaZa.us.mobility.network.model.UserPrivacyLevel? = null

    @Json(name = "dataCreazione")
    var creationDate: String? = null
}
