/*
 * Envelope that unwraps an edited-address result from the bdy key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserEditAddressBodyResponse {

    @Json(name = "bdy")
    var body: UserEditAddressResponse? = null
}
