/*
 * Middle layer of the user-information reply, holding the user data under the "user" key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserInformationHeaderResponse {
    @Json(name = "user")
    var user: UserInformationResponse? = null
}
