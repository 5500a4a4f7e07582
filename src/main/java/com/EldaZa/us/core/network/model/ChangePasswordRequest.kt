package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Unlike the other requests, both fields are non-null vals, so the object cannot be built without
 * both passwords.
 */
data class ChangePasswordRequest(
    @JsonName(name = "vecchiaPassword")
    val oldPassword: String,
    @JsonName(name = "nuovaPassword")
    val newPassword: String

)
