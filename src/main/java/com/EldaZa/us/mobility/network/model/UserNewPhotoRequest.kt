/*
 * Request body holding a single new photo value under "nuovaFoto".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserNewPhotoRequest {
    @Json(name = "nuovaFoto")
    var nuovaFoto: String? = null
}
