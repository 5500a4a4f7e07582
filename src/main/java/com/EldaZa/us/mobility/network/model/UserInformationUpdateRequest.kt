package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Update body. It matches UserInformationRequest but has no companyUserId, so that value can't be
 * sent here.
 */
class UserInformationUpdateRequest {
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
}
