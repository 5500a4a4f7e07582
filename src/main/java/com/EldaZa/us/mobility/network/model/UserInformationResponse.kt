package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * User information as returned by the server; unlike the request it carries the numeric qBoxUserId
 * instead of companyUserId.
 */
class UserInformationResponse {
    @JsonName(name = "firstName")
    var firstName: String? = null

    @JsonName(name = "lastName")
    var lastName: String? = null

    @JsonName(name = "phoneNumber")
    var phoneNumber: String? = null

    @JsonName(name = "emailAddress")
    var emailAddress: String? = null

    @JsonName(name = "qBoxUserId")
    var qBoxUserId: Int? = null

    @JsonName(name = "vehiclePlates")
    var vehiclePlates: List<String>? = null
}
