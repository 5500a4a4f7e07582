/*
 * Seven wire strings, A to F and DEFAULT, map one-to-one, and Moshi's default enum adapter rejects
 * any other value.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class Segment {

    @Json(name = "A")
    A,

    @Json(name = "B")
    B,

    @Json(name = "C")
    C,

    @Json(name = "D")
    D,

    @Json(name = "E")
    E,

    @Json(name = "F")
    F,

    @Json(name = "DEFAULT")
    DEFAULT
}
