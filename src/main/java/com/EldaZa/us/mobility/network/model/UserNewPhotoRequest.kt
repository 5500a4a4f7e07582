package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Carries the new photo in a single string field.
 */
class UserNewPhotoRequest {
    @JsonName(name = "nuovaFoto")
    var nuovaFoto: String? = null
}
