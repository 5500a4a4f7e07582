package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Privacy level plus its creation date, kept as a raw string.
 */
class UserPrivacyResponse {
    @JsonName(name = "livelloPrivacy")
    var privacyLevel: com.EldaZa.us.mobility.network.model.UserPrivacyLevel? = null

    @JsonName(name = "dataCreazione")
    var creationDate: String? = null
}
