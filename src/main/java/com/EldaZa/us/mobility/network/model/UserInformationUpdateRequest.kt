/*
 * Same profile fields as UserInformationRequest minus companyUserId, so an update body built from
 * it never carries that key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserInformationUpdateRequest {
    @Json(name = "firstName")
    var firstName: String? = null

    @Json(name = "lastName")
    var lastName: String? = null

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null

    @Json(name = "emailAddress")
    var emailAddress: String? = null

    @Json(name = "vehiclePlates")
    var vehiclePlates: List<String>? = null
}
