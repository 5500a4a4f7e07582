/*
 * Request body that sends the email under the JSON key valore.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class OtpEmailRequest(
    @Json(name = "valore")
    var email: String? = null
)
