/*
 * Request body with a user's profile fields for Moshi; every field is nullable, and unlike
 * UserInformationUpdateRequest it also carries companyUserId as a String.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserInformationRequest {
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

    @Json(name = "companyUserId")
    var companyUserId: String? = null
}
