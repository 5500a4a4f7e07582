/*
 * Wrapper whose indirizzi key holds a list of UserAddressResponse entries.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserAddressesResponse {

    @Json(name = "indirizzi")
    var licenses: List<UserAddressResponse>? = null
}
