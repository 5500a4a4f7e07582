package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * A null list means the key was absent, which is not the same as an empty list.
 */
data class ProvinceResponse(
    @q_2(name = "province")
    var province: List<ProvinceDetailResponse>? = null
)
