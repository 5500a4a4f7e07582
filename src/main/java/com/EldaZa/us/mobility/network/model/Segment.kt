package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Constants mirror the JSON strings; DEFAULT is matched by the literal "DEFAULT".
 */
enum class Segment {

    @JsonName(name = "A")
    A,

    @JsonName(name = "B")
    B,

    @JsonName(name = "C")
    C,

    @JsonName(name = "D")
    D,

    @JsonName(name = "E")
    E,

    @JsonName(name = "F")
    F,

    @JsonName(name = "DEFAULT")
    DEFAULT
}
