/*
 * Request that sends one privacy level, serialised as its @Json MP code.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserPrivacyRequest {
    @Json(name = "livelloPrivacy")
    var privacyLevel: com.EldaZa.us.mobility.network.model.UserPrivacyLevel? = null
}
