/*
 * Request body that sends cellulare under valore, the key OtpEmailRequest also uses.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class OtpSMSRequest(
    @Json(name = "valore")
    var cellulare: String? = null
)
