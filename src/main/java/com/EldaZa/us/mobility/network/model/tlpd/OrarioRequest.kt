package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Each time component is optional and null when absent, so a partial time can be sent; Json names
 * must match the JSON keys exactly.
 */
data class OrarioRequest(

    @param:Json(name = "hour")
    var hour: Int? = null,

    @param:Json(name = "minute")
    var minute: Int? = null,

    @param:Json(name = "nano")
    var nano: Int? = null,

    @param:Json(name = "second")
    var second: Int? = null
)
