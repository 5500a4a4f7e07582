/*
 * Inner object of EditUserPasswordBodyResponse holding a single nullable password string.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class EditUserPasswordResponse {
    @Json(name = "password")
    var password: String? = null
}
