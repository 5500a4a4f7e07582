/*
 * Body carrying the current and the new password under their JSON keys.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserEditPasswordRequest {

    @Json(name = "vecchiaPassword")
    var vecchiaPassword: String? = null

    @Json(name = "nuovaPassword")
    var nuovaPassword: String? = null
}
