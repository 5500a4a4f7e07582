/*
 * Request body holding one string under "mail"; the key is omitted when the value is null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesSendTalloncinoRequest {

    @Json(name = "mail")
    var mail: String? = null
}
