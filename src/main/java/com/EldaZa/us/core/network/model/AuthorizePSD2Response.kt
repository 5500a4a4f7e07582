/*
 * Moshi response holding one nullable html string read from the JSON body.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AuthorizePSD2Response {
    @Json(name = "html")
    var html : String? = null
}
