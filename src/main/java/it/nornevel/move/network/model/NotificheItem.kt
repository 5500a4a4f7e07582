/*
 * Moshi model pairing a string notification id with an integer record id.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class NotificheItem(
    @Json(name = "idNotifica")
    var idNotifica: String? = null,
    @Json(name = "idRecord")
    var idRecord: Int? = null
)
