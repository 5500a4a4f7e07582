package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Middle layer of the envelope, holding the user under the "user" key.
 */
class UserInformationHeaderResponse {
    @JsonName(name = "user")
    var user: UserInformationResponse? = null
}
