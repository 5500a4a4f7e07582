/*
 * Password-change reply that wraps an EditUserPasswordResponse under the "bdy" key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class EditUserPasswordBodyResponse {
    @Json(name = "bdy")
    var body: EditUserPasswordResponse? = null
}
