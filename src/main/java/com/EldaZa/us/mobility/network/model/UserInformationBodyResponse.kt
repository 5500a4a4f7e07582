/*
 * Outer envelope of the user-information reply; the user data nests under "bdy".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserInformationBodyResponse {
    @Json(name = "bdy")
    var body: UserInformationHeaderResponse? = null
}
