package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Request body for user information. Every field is nullable, so an unset field stays null rather
 * than defaulting to an empty string.
 */
class UserInformationRequest {
    @JsonName(name = "firstName")
    var firstName: String? = null

    @JsonName(name = "lastName")
    var lastName: String? = null

    @JsonName(name = "phoneNumber")
    var phoneNumber: String? = null

    @JsonName(name = "emailAddress")
    var emailAddress: String? = null

    @JsonName(name = "vehiclePlates")
    var vehiclePlates: List<String>? = null

    @JsonName(name = "companyUserId")
    var companyUserId: String? = null
}
