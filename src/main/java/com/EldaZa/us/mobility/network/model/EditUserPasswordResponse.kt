package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Holds the password value returned under the key "password".
 */
class EditUserPasswordResponse {
    @JsonName("password")
    var password: String? = null
}
