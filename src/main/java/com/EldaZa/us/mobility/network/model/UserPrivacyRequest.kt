package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Sends one privacy level, serialized as its "MP_" code.
 */
class UserPrivacyRequest {
    @JsonName(name = "livelloPrivacy")
    var privacyLevel: com.EldaZa.us.mobility.network.model.UserPrivacyLevel? = null
}
