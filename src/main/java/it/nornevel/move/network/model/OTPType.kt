/*
 * Enum constants that Moshi serializes as the strings "1" and "2".
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

enum class OTPType {
    @Json(name = "1")
    EMAIL,
    @Json(name = "2")
    CELLULARE
}
