package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Same "bdy" wrapper pattern as the customer detail response.
 */
class EditUserPasswordBodyResponse {
    @JsonName("bdy")
    var body: EditUserPasswordResponse? = null
}
