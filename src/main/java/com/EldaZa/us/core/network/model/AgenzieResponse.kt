/*
 * Adds the agenzie list to the fields inherited from UserContextResponse, and the list stays null
 * when the key is absent.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AgenzieResponse : UserContextResponse() {

    @Json(name = "agenzie")
    var agenzie: List<AgenziaDetailResponse>? = null
}
