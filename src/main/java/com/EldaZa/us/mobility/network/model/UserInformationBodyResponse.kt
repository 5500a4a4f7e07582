package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Outer envelope: the user payload sits under "bdy" and then "user".
 */
class UserInformationBodyResponse {
    @JsonName(name = "bdy")
    var body: UserInformationHeaderResponse? = null
}
