package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

/**
 * Maps the wire day names to constants; HOLIDAY is an extra eighth value, so ordinals run from
 * MONDAY 0 to SUNDAY 6, with HOLIDAY at 7.
 */
enum class Day {
    @Json(name = "LUNEDI")
    MONDAY,

    @Json(name = "MARTEDI")
    TUESDAY,

    @Json(name = "MERCOLEDI")
    WEDNESDAY,

    @Json(name = "GIOVEDI")
    THURSDAY,

    @Json(name = "VENERDI")
    FRIDAY,

    @Json(name = "SABATO")
    SATURDAY,

    @Json(name = "DOMENICA")
    SUNDAY,

    @Json(name = "FESTIVI")
    HOLIDAY
}
