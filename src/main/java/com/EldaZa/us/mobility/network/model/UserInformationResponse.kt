/*
 * User profile parsed from the information reply, reached through UserInformationBodyResponse.body
 * and then UserInformationHeaderResponse.user; each field keeps its null default when its key is
 * missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserInformationResponse {
    @Json(name = "firstName")
    var firstName: String? = null

    @Json(name = "lastName")
    var lastName: String? = null

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null

    @Json(name = "emailAddress")
    var emailAddress: String? = null

    /**
     * Integer id, unlike the String companyUserId that UserInformationRequest sends.
     */
    @Json(name = "qBoxUserId")
    var qBoxUserId: Int? = null

    @Json(name = "vehiclePlates")
    var vehiclePlates: List<String>? = null
}
