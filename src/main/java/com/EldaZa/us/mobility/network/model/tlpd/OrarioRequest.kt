package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Each time component is optional and null when absent, so a partial time can be sent; q_2 names
 * must match the JSON keys exactly.
 */
data class OrarioRequest(

    @param:q_2(name = "hour")
    var hour: Int? = null,

    @param:q_2(name = "minute")
    var minute: Int? = null,

    @param:q_2(name = "nano")
    var nano: Int? = null,

    @param:q_2(name = "second")
    var second: Int? = null
)
