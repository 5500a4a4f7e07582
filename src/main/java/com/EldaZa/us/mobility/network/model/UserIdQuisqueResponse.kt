/*
 * Moshi wrapper carrying one nullable integer read from "idQuisque".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserIdQuisqueResponse {
    @Json(name = "idQuisque")
    var idQuisque: Int? = null
}
