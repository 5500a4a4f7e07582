package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Wire values are Italian weekday names; HOLIDAY covers public holidays as an eighth value.
 */
enum class Day {
    @JsonName("LUNEDI")
    MONDAY,

    @JsonName("MARTEDI")
    TUESDAY,

    @JsonName("MERCOLEDI")
    WEDNESDAY,

    @JsonName("GIOVEDI")
    THURSDAY,

    @JsonName("VENERDI")
    FRIDAY,

    @JsonName("SABATO")
    SATURDAY,

    @JsonName("DOMENICA")
    SUNDAY,

    @JsonName("FESTIVI")
    HOLIDAY
}
