package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Both fields are nullable strings taken as sent.
 */
class QBoxConfigurationResponse {
    @JsonName(name = "qBoxId")
    var qBoxId: String? = null
    @JsonName(name = "info")
    var info: String? = null
}
