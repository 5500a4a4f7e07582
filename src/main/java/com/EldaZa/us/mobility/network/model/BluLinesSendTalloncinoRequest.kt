package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Sends a parking receipt. It carries only the target mail address.
 */
class BluLinesSendTalloncinoRequest {

    @JsonName(name = "mail")
    var mail: String? = null
}
