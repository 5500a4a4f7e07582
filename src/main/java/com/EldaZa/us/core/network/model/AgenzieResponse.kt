package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Adds the agency list to the fields inherited from UserContextResponse. The list itself may be
 * null.
 */
class AgenzieResponse : UserContextResponse() {

    @q_2(name = "agenzie")
    var agenzie: List<AgenziaDetailResponse>? = null
}
