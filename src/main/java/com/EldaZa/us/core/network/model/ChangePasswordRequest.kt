/*
 * Immutable request body whose required non-null fields are sent as vecchiaPassword and
 * nuovaPassword.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ChangePasswordRequest(
    @Json(name = "vecchiaPassword")
    val oldPassword: String,
    @Json(name = "nuovaPassword")
    val newPassword: String

)
